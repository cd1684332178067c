/*
 * Abstract collection contract for c_Ray elements: subclasses supply add, size and array
 * conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection19 extends Object{
	public final c_ICollection19 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add14( c_Ray e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
