/*
 * An array-backed list that boxes each float into a c_FloatObject on add, grows its capacity when
 * full and bumps the modification count.
 */
package com.valritor.sweets;

class c_FloatArrayList extends c_ArrayList17
{
	public c_FloatArrayList()
	{
	}
	public final c_FloatArrayList m_FloatArrayList_new()
	{
		super.m_ArrayList_new();
		return this;
	}
	public final boolean p_AddFloat(float t_value)
	{
		if (this.m_size+1>bb_std_lang.length(this.m_elements))
		{
			this.p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size] = (new c_FloatObject()).m_FloatObject_new2(t_value);
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
}
