/*
 * Wraps one string value, built from an int, a float or a string. Ints and floats pass through
 * String.valueOf, so 2.0f becomes "2.0".
 */
package com.valritor.sweets;

class c_StringObject {
	String m_value;
	public c_StringObject() {
		m_value = "";
	}
	public final c_StringObject m_StringObject_new(int t_i) {
		this.m_value = String.valueOf(t_i);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_f) {
		this.m_value = String.valueOf(t_f);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_s) {
		this.m_value = t_s;
		return this;
	}
	public final String p_ToString() {
		return m_value;
	}
	public final c_StringObject m_StringObject_new4() {
		return this;
	}
}
