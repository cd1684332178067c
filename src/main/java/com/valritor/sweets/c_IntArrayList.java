/*
 * List of ints held as c_IntObject boxes in the inherited m_elements array; p_InsertInt boxes a
 * value and shifts, p_GetInt unboxes by index.
 */
package com.valritor.sweets;

class c_IntArrayList extends c_ArrayList12
{
	public c_IntArrayList()
	{
	}
	public final c_IntArrayList m_IntArrayList_new()
	{
		super.m_ArrayList_new();
		return this;
	}
	public final int p_GetInt(int t_index)
	{
		// The bounds are checked only while m_rangeChecking is set; otherwise the index goes
		// straight to the array.
		if (this.m_rangeChecking)
		{
			this.p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_IntObject.class, this.m_elements[t_index]).m_value;
	}
	/**
	 * Inserts the boxed int at t_index (0 to size); the elements from there on move one place
	 * right.
	 */
	public final void p_InsertInt(int t_index, int t_value)
	{
		if (t_index < 0 || t_index > this.m_size)
		{
			bb_assert.g_AssertError("IntArrayList.InsertInt: Index out of bounds: " + String.valueOf(t_index) + " is not 0<=index<=" + String.valueOf(this.m_size));
		}
		if (this.m_size + 1 > bb_std_lang.length(this.m_elements))
		{
			this.p_EnsureCapacity(this.m_size + 1);
		}
		// The copy runs from the end backwards so each element moves before its slot is
		// overwritten; with size 3 and index 1, slot 3 takes slot 2, then slot 2 takes slot 1.
		for (int t_i = this.m_size; t_i > t_index; t_i = t_i - 1)
		{
			this.m_elements[t_i] = this.m_elements[t_i - 1];
		}
		this.m_elements[t_index] = new c_IntObject().m_IntObject_new(t_value);
		this.m_size += 1;
		this.m_modCount += 1;
	}
}
