/*
 * Abstract collection contract for c_Sprite elements: subclasses supply add, size and array
 * conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection8 extends Object{
	public final c_ICollection8 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add7( c_Sprite e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
