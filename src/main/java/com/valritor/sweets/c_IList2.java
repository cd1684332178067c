/*
 * Abstract indexed list over c_ICollection2 for c_IUserInputReceiver; subclasses supply get,
 * last-element access, index lookup, insert at an index and removal at an index.
 */
package com.valritor.sweets;

abstract class c_IList2 extends c_ICollection2{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList2 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	/**
	 * Calls g_AssertError when index is negative or not below p_Size. For example, size 3 gives
	 * the message "... 3 is not 0<=index<3" for index 3.
	 */
	public void p_RangeCheck( int index ){
		int size=p_Size();
		if( index<0 || index>=size ){
			bb_assert.g_AssertError( "IList.RangeCheck: Index out of bounds: "+String.valueOf(index)+" is not 0<=index<"+String.valueOf(size) );
		}
	}
	public abstract c_IUserInputReceiver p_Get2( int index );
	public abstract c_IUserInputReceiver p_GetLast();
	public abstract int p_IndexOf( c_IUserInputReceiver e );
	public abstract void p_Insert2( int index,c_IUserInputReceiver e );
	public abstract c_IUserInputReceiver p_RemoveAt( int index );
}
