/*
 * Compares string keys with String.compareTo, so ordering is by character code.
 */
package com.valritor.sweets;

class c_StringMap6 extends c_Map8 {
	public c_StringMap6() {
	}
	public final c_StringMap6 m_StringMap_new() {
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs, String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
}
