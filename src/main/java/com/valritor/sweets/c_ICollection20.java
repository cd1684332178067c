/*
 * Abstract collection contract for c_Dot elements: subclasses supply add, size and array
 * conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection20 extends Object{
	public final c_ICollection20 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add15( c_Dot e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
