/*
 * Abstract collection contract for c_WordData with add, size, sort and array conversion, plus a
 * comparator field.
 */
package com.valritor.sweets;

abstract class c_ICollection7 extends Object{
	/**
	 * Only the two accessors below touch it; p_Sort receives its comparator separately.
	 */
	c_IComparator m_comparator=null;
	public final c_IComparator p_Comparator(){
		return m_comparator;
	}
	public final void p_Comparator2( c_IComparator comparator ){
		m_comparator=comparator;
	}
	public final c_ICollection7 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add6( c_WordData e );
	public abstract int p_Size();
	public abstract void p_Sort( boolean reverse, c_IComparator comparator );
	public abstract Object[] p_ToArray();
}
