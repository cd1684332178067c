/*
 * Interface with one method comparing the implementer with another object.
 */
package com.valritor.sweets;

interface c_IComparable{
	public int p_Compare4( Object t_other );
}
