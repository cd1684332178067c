/*
 * List of JSON objects backed by an Object array; p_Add9 appends, growing the array through
 * p_EnsureCapacity when it is full, and p_Get2 returns an element as c_JSONObject. The ad manager
 * keeps its parsed ads in it.
 */
package com.valritor.sweets;

class c_ArrayList11 extends c_IList11
{
    @Override
    public final int p_Size()
    {
        return m_size;
    }
	
    @Override
    public final void p_RangeCheck(int index)
    {
        if(index < 0 || index >= m_size)
        {
            bb_assert.g_AssertError((new StringBuilder()).append("ArrayList.RangeCheck: Index out of bounds: ")
				.append(String.valueOf(index)).append(" is not 0<=index<").append(String.valueOf(m_size)).toString());
        }
    }
	
    @Override
    public final c_JSONObject p_Get2(int index)
    {
        // The index is checked only when m_rangeChecking is set.
        if(m_rangeChecking)
        {
            p_RangeCheck(index);
        }
        return bb_std_lang.as(c_JSONObject.class, m_elements[index]);
    }
	
    public final c_ArrayList11 m_ArrayList_new()
    {
        super.m_IList_new();
		// Default capacity is 10 while the size stays 0.
		m_elements	= new Object[10];
        return this;
    }
    public final c_ArrayList11 m_ArrayList_new2(int capacity)
    {
        super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(capacity, 0, "ArrayList.New: Illegal Capacity:");
		m_elements	= new Object[capacity];
        return this;
    }
    public final c_ArrayList11 m_ArrayList_new3(c_ICollection11 collection)
    {
        super.m_IList_new();
		m_elements	= collection.p_ToArray();
		m_size	= bb_std_lang.length(m_elements);
        return this;
    }
	
    public final void p_EnsureCapacity(int minCapacity)
    {
        int newCapacity = 0;
        int oldCapacity = bb_std_lang.length(m_elements);
        if(minCapacity > oldCapacity)
        {
            // grow by half, or to the requested size if that is larger
            newCapacity = (oldCapacity * 3) / 2 + 1;
            if(newCapacity < minCapacity)
			{
				newCapacity = minCapacity;
			}
            m_elements = (Object[])bb_std_lang.resize(m_elements, newCapacity, Object.class);
            m_modCount = m_modCount + 1;
        }
    }
	
    @Override
    public final boolean p_Add9(c_JSONObject item)
    {
        // Appending to a full array of 10 calls p_EnsureCapacity(11), which grows it to 16; the
        // method always returns true.
        if(m_size + 1 > bb_std_lang.length(m_elements))
        {
            p_EnsureCapacity(m_size + 1);
        }
        m_elements[m_size] = item;
        m_size++;
        m_modCount = m_modCount + 1;
        return true;
    }
	
    @Override
    public final Object[] p_ToArray()
    {
        int i	= 0;
        Object result[] = new Object[m_size];
        for(; i < m_size; i++)
        {
            result[i] = m_elements[i];
        }
        return result;
    }
	
    int m_size;
    Object m_elements[];

    {
        // Starts with an empty array; the m_ArrayList_new variants replace it with a real
        // capacity.
        m_size = 0;
        m_elements = new Object[0];
    }
}
