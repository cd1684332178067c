/*
 * Abstract collection contract for c_LevelPuck: subclasses supply add, size and array conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection18 extends Object{
	public final c_ICollection18 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add13( c_LevelPuck e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
