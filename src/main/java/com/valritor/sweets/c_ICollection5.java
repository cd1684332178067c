/*
 * Abstract collection contract for c_HttpRequest: subclasses supply add, size and array
 * conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection5 extends Object{
	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add4( c_HttpRequest e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
