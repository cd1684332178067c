/*
 * Abstract collection contract for c_NineSliceButton: subclasses supply add, size and array
 * conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection6 extends Object{
	public final c_ICollection6 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add5( c_NineSliceButton e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
