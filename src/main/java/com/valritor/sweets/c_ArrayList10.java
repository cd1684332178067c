/*
 * List of string objects backed by an Object array, whose length is the capacity while m_size
 * counts the slots in use. p_EnsureCapacity grows the array and p_RemoveAt shifts later elements
 * left; both increase m_modCount.
 */
package com.valritor.sweets;

class c_ArrayList10 extends c_IList10
{
	c_ArrayList10()
	{
        m_size = 0;
        m_elements = new Object[0];
	}
	
    public final c_ArrayList10 m_ArrayList_new()
    {
        super.m_IList_new();
		// Default capacity is 10 while the size stays 0.
		m_elements	= new Object[10];
        return this;
    }
	
    public final c_ArrayList10 m_ArrayList_new2(int capacity)
    {
        super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(capacity, 0, "ArrayList.New: Illegal Capacity:");
		m_elements = new Object[capacity];
        return this;
    }
	
    public final c_ArrayList10 m_ArrayList_new3(c_ICollection10 collection)
    {
        super.m_IList_new();
		m_elements = collection.p_ToArray();
		m_size = bb_std_lang.length(m_elements);
        return this;
    }
	
    public final void p_EnsureCapacity(int minCapacity)
    {
        int oldCapacity = bb_std_lang.length(m_elements);
        int newCapacity = 0;
        if(minCapacity > oldCapacity)
        {
            // grow by half, or to the requested size if that is larger
            newCapacity = oldCapacity * 3 / 2 + 1;
            if(newCapacity < minCapacity)
			{
				newCapacity = minCapacity;
			}
            m_elements = (Object[])bb_std_lang.resize(m_elements, newCapacity, Object.class);
            m_modCount = m_modCount + 1;
        }
    }
	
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
			bb_assert.g_AssertError((new StringBuilder()).append("ArrayList.RangeCheck: Index out of bounds: ").append(String.valueOf(index)).append(" is not 0<=index<").append(String.valueOf(m_size)).toString());
		}
	}
	
    /**
     * Removing index 1 from a list of 4 moves elements 2 and 3 into slots 1 and 2, clears slot 3
     * and leaves a size of 3; the removed element is returned.
     */
    @Override
    public final c_StringObject p_RemoveAt(int index)
    {
        int i = 0;
        int size = 0;
		
        // The index is checked only when m_rangeChecking is set.
        if(m_rangeChecking)
        {
            p_RangeCheck(index);
        }
		i	= index;
		c_StringObject removed = bb_std_lang.as(c_StringObject.class, m_elements[i]);
		
        // shift the following elements one place to the left
        for(size = m_size; i < size - 1; i++)
        {
            m_elements[i] = m_elements[i + 1];
        }

        // Clearing the vacated last slot keeps no duplicate reference to the element shifted left.
        m_elements[size - 1] = null;
        m_modCount = m_modCount + 1;
        m_size = size - 1;
        return removed;
    }
	
	@Override
	public final Object[] p_ToArray()
    {
		int i	= 0;
        // Copies only the first m_size slots, leaving spare capacity out.
        Object result[] = new Object[m_size];
        for(; i < m_size; i++)
        {
            result[i] = m_elements[i];
        }

        return result;
    }
	
	int m_size;
	Object[] m_elements;
}
