/*
 * Abstract collection contract for c_Particle: subclasses supply add, remove, size and array
 * conversion; the constructor method only returns this.
 */
package com.valritor.sweets;

abstract class c_ICollection13 extends Object{
	public final c_ICollection13 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add10( c_Particle e );
	public abstract boolean p_Remove5( c_Particle e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
