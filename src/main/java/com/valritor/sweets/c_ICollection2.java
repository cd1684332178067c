/*
 * Abstract collection contract for c_IUserInputReceiver: subclasses supply add, membership test,
 * size and array conversion.
 */
package com.valritor.sweets;

abstract class c_ICollection2 extends Object{
	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add( c_IUserInputReceiver e );
	public abstract boolean p_Contains6( c_IUserInputReceiver e );
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
