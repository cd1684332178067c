/*
 * Abstract collection contract for c_Point elements: subclasses supply add, size and array
 * conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection15 extends Object{
	public final c_ICollection15 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add12( c_Point e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
