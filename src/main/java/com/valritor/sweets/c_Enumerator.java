/*
 * Walks a circular linked list of JSON items, from the node after the head sentinel round to the
 * head.
 */
package com.valritor.sweets;

class c_Enumerator
{
	c_List m__list;
	c_Node2 m__curr;
	public c_Enumerator()
	{
		m__list = null;
		m__curr = null;
	}
	public final c_Enumerator m_Enumerator_new(c_List t_list)
	{
		this.m__list = t_list;
		this.m__curr = t_list.head.m__succ;
		return this;
	}
	public final boolean p_HasNext()
	{
		// Skips nodes whose successor no longer points back to them, which are nodes unlinked
		// during iteration.
		while (this.m__curr.m__succ.m__pred!=this.m__curr)
		{
			this.m__curr = this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.head;
	}
	public final c_JSONDataItem p_NextObject()
	{
		c_JSONDataItem t_t = this.m__curr.m__data;
		this.m__curr = this.m__curr.m__succ;
		return t_t;
	}
	public final c_Enumerator m_Enumerator_new2()
	{
		return this;
	}
}
