/*
 * Abstract list base over c_ICollection5; p_RangeCheck reads p_Size() on each call and reports,
 * via g_AssertError, indexes below 0 or at or past the size.
 */
package com.valritor.sweets;

abstract class c_IList5 extends c_ICollection5{
	boolean m_rangeChecking=false;
	int m_modCount=0;
	public final c_IList5 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
	public void p_RangeCheck( int index ){
		int size=p_Size();
		if( index<0 || index>=size ){
			bb_assert.g_AssertError( "IList.RangeCheck: Index out of bounds: "+String.valueOf(index)+" is not 0<=index<"+String.valueOf(size) );
		}
	}
}
