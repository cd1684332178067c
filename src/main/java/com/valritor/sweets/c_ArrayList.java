/*
 * Growable list of objects backed by an Object array, where the array length is the capacity and
 * m_size the count in use; elements are returned as c_Scene.
 */
package com.valritor.sweets;

class c_ArrayList extends c_IList
{
    public final c_ArrayList m_ArrayList_new()
    {
        super.m_IList_new();
        // Default capacity is 10 while the size stays 0.
        m_elements = new Object[10];
        return this;
    }

    public final c_ArrayList m_ArrayList_new2(int capacity)
    {
        super.m_IList_new();
        bb_assert.g_AssertGreaterThanOrEqualInt(capacity, 0, "ArrayList.New: Illegal Capacity:");
        m_elements = new Object[capacity];
        return this;
    }

    public final c_ArrayList m_ArrayList_new3(c_ICollection collection)
    {
        super.m_IList_new();
        // Uses the collection's array as the backing store, so capacity equals the size.
        m_elements = collection.p_ToArray();
        m_size = bb_std_lang.length(m_elements);
        return this;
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
            bb_assert.g_AssertError((new StringBuilder())
				.append("ArrayList.RangeCheck: Index out of bounds: ")
				.append(String.valueOf(index))
				.append(" is not 0<=index<")
				.append(String.valueOf(m_size))
					.toString()
			);
        }
    }

    @Override
    public final c_Scene p_Get2(int index)
    {
        // The index is checked only when m_rangeChecking is set.
        if(m_rangeChecking)
        {
            p_RangeCheck(index);
        }
        return bb_std_lang.as(c_Scene.class, m_elements[index]);
    }

    @Override
    public final Object[] p_ToArray()
    {
        // Copies only the first m_size slots, leaving spare capacity out.
        Object result[] = new Object[m_size];
        for(int i = 0; i < m_size; i++)
        {
            result[i] = m_elements[i];
        }

        return result;
    }

    int m_size;
    Object m_elements[];

    {
        m_elements = new Object[0];
        m_size = 0;
    }
}
