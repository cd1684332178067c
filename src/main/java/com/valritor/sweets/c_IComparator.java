/*
 * Abstract comparator; subclasses define p_Compare3 over two objects.
 */
package com.valritor.sweets;

abstract class c_IComparator extends Object{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	public abstract int p_Compare3( Object lhs, Object rhs );
}
