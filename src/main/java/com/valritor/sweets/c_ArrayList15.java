/*
 * A growable list of c_Point values in an Object array: p_Add12 appends, p_Get2 reads by index and
 * p_GetLast reads the newest element without removing it.
 */
package com.valritor.sweets;

class c_ArrayList15 extends c_IList15
{
	int m_size;
	Object[] m_elements;
	c_ArrayList15(){
		m_size=0;
		m_elements=new Object[0];
	}
	public final c_ArrayList15 m_ArrayList_new(){
		super.m_IList_new();
		// Starts with ten slots; without this call the array has length zero and the first add
		// grows it to one.
		m_elements=new Object[10];
		return this;
	}
	/**
	 * Grows by half plus one, or straight to t_minCapacity when that is larger.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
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
	public final boolean p_Add12(c_Point t_e){
		// When full, p_EnsureCapacity(m_size+1) takes 10 slots to 16, so most adds skip growth.
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_e;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	@Override
	public final c_Point p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Point.class,m_elements[t_index]);
	}
	@Override
	public final c_Point p_GetLast(){
		// Skips the range check, so the list must hold at least one element.
		return bb_std_lang.as(c_Point.class,m_elements[m_size-1]);
	}
}
