/*
 * Abstract base requiring p_Size and p_ToArray; its constructor method only returns this.
 */
package com.valritor.sweets;

abstract class c_ICollection extends Object{
	public final c_ICollection m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
