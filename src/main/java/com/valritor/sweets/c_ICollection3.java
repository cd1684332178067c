/*
 * Abstract collection contract for c_Action: subclasses supply add, clear, membership test,
 * removal, size and array conversion; the constructor method only returns this.
 */
package com.valritor.sweets;

abstract class c_ICollection3 extends Object{
	public final c_ICollection3 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add2( c_Action e );
	public abstract void p_Clear();
	public abstract boolean p_Contains7( c_Action e );
	public abstract boolean p_Remove2( c_Action e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
