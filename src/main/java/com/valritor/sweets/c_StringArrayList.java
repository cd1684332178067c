/*
 * Stores strings wrapped in c_StringObject inside the inherited element array, and adds, reads and
 * searches them by text. Each add bumps m_modCount.
 */
package com.valritor.sweets;

class c_StringArrayList extends c_ArrayList10 {
	public c_StringArrayList() {
	}
	public final c_StringArrayList m_StringArrayList_new() {
		super.m_ArrayList_new();
		return this;
	}
	public final boolean p_ContainsString(String t_a) {
		for (int t_i = 0; t_i < this.m_size; t_i = t_i + 1) {
			// A match requires compareTo to return zero, which means exactly the same text.
			if (bb_std_lang.as(c_StringObject.class, this.m_elements[t_i]).m_value.compareTo(t_a) == 0) {
				return true;
			}
		}
		return false;
	}
	public final boolean p_AddString(String t_a) {
		// Capacity is grown only when the next slot would fall past the end of the array.
		if (this.m_size + 1 > bb_std_lang.length(this.m_elements)) {
			this.p_EnsureCapacity(this.m_size + 1);
		}
		this.m_elements[this.m_size] = new c_StringObject().m_StringObject_new3(t_a);
		this.m_size += 1;
		this.m_modCount += 1;
		return true;
	}
	public final String p_GetString(int t_i) {
		if (this.m_rangeChecking) {
			this.p_RangeCheck(t_i);
		}
		return bb_std_lang.as(c_StringObject.class, this.m_elements[t_i]).m_value;
	}
}
