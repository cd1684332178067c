/*
 * Abstract enumerator; subclasses supply p_HasNext and p_NextObject returning c_Node2d.
 */
package com.valritor.sweets;

abstract class c_IEnumerator extends Object{
	public final c_IEnumerator m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
