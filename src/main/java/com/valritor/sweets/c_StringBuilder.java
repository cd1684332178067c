/*
 * Collects string pieces in an array that doubles when full, and joins them with no separator on
 * p_ToString.
 */
package com.valritor.sweets;

class c_StringBuilder {
	String[] m_retStrings;
	int m_index;
	public c_StringBuilder() {
		m_retStrings = bb_std_lang.emptyStringArray;
		m_index = 0;
	}
	public final c_StringBuilder m_StringBuilder_new(int t_builderCapacity) {
		// A requested capacity below 1 becomes 1, because doubling a zero-length array would never
		// make room.
		this.m_retStrings = bb_std_lang.stringArray(t_builderCapacity < 1 ? 1 : t_builderCapacity);
		return this;
	}
	public final void p_AddString(String t_str) {
		if (this.m_index == bb_std_lang.length(this.m_retStrings)) {
			this.m_retStrings = bb_std_lang.resize(this.m_retStrings, bb_std_lang.length(this.m_retStrings) * 2);
		}
		this.m_retStrings[this.m_index] = t_str;
		this.m_index += 1;
	}
	public final String p_ToString() {
		// With fewer than two pieces, the first slot is returned directly and the join is skipped.
		if (this.m_index < 2) {
			return this.m_retStrings[0];
		} else {
			return bb_std_lang.join("", (String[])bb_std_lang.sliceArray(this.m_retStrings, 0, this.m_index));
		}
	}
}
