/*
 * Abstract collection contract for c_PuzzleData: subclasses supply add, size and array conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection14 extends Object{
	public final c_ICollection14 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add11( c_PuzzleData e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
