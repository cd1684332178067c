/*
 * Abstract collection contract for c_Node2d with add, clear, contains, remove, sort, size and
 * array conversion, plus a stored comparator.
 */
package com.valritor.sweets;

abstract class c_ICollection4 extends Object{
	/**
	 * Read and written only through p_Comparator and p_Comparator2 here; p_Sort takes its
	 * comparator as an argument instead.
	 */
	c_IComparator m_comparator=null;
	public final c_IComparator p_Comparator(){
		return m_comparator;
	}
	public final void p_Comparator2( c_IComparator comparator ){
		m_comparator=comparator;
	}
	/**
	 * Delegates to the abstract p_Enumerator, so callers get whatever enumerator the subclass
	 * builds.
	 */
	public final c_IEnumerator p_ObjectEnumerator(){
		return this.p_Enumerator();
	}
	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add3( c_Node2d e );
	public abstract void p_Clear();
	public abstract boolean p_Contains8( c_Node2d e );
	public abstract c_IEnumerator p_Enumerator();
	public abstract boolean p_Remove3( c_Node2d e );
	public abstract int p_Size();
	public abstract void p_Sort( boolean reverse, c_IComparator comparator );
	public abstract Object[] p_ToArray();
}
