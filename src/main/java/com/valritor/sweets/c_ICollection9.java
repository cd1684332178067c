/*
 * Abstract collection contract for c_KeyboardTile: subclasses supply single and bulk add, clear,
 * contains, remove, emptiness test, size, and conversion to a new or a given array.
 */
package com.valritor.sweets;

abstract class c_ICollection9 extends Object{
	public final c_ICollection9 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add8( c_KeyboardTile e );
	public abstract boolean p_AddAll( c_ICollection9 coll );
	public abstract void p_Clear();
	public abstract boolean p_Contains9( c_KeyboardTile e );
	public abstract int p_FillArray( Object[] a );
	public abstract boolean p_IsEmpty();
	public abstract boolean p_Remove4( c_KeyboardTile e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
