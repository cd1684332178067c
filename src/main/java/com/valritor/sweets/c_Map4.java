package com.valritor.sweets;

/**
 * Base of c_StringMap2; nothing is stored in it here.
 */
abstract class c_Map4{
	/**
	 * Returns this unchanged, so construction calls can be chained.
	 */
	public final c_Map4 m_Map_new(){
		return this;
	}
}
