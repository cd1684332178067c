/*
 * Adds a no-op initializer and m_Strdup, which returns its argument unchanged.
 */
package com.valritor.sweets;

class c_Thread extends BBThread {
	public c_Thread() {
	}
	public final c_Thread m_Thread_new() {
		return this;
	}
	public static String m_Strdup(String t_s) {
		return t_s;
	}
}
