/*
 * Wraps one int so it can sit in object-element lists such as c_IntArrayList.
 */
package com.valritor.sweets;

/**
 * Box for an int.
 */
class c_IntObject{
	int m_value;
	public c_IntObject(){
		m_value=0;
	}
	public final c_IntObject m_IntObject_new(int t_value){
		this.m_value=t_value;
		return this;
	}
}
