/*
 * A list of c_Emitter values in an Object array; the members here only read it, by index, as a
 * count, or as a fresh array of exactly m_size slots.
 */
package com.valritor.sweets;

class c_ArrayList16 extends c_IList16
{
	int m_size;
	Object[] m_elements;
	c_ArrayList16(){
		m_size=0;
		m_elements=new Object[0];
	}
	public final c_ArrayList16 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	@Override
	public final int p_Size(){
		return m_size;
	}
	@Override
	public final Object[] p_ToArray(){
		Object[] t_result=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_result[t_i]=m_elements[t_i];
		}
		return t_result;
	}
	@Override
	public final c_Emitter p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Emitter.class,m_elements[t_index]);
	}
}
