/*
 * Abstract collection contract for c_JSONObject: subclasses supply add, size and array conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection11 extends Object{
	public final c_ICollection11 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add9( c_JSONObject e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
