/*
 * Keeps c_DisplayMode values in a growable array with a separate count, so m_data can hold spare
 * slots past m_length. When the array is full, a push grows it to length*2+10, e.g. 0 to 10, then
 * 10 to 30. p_ToArray returns an array of exactly m_length items.
 */
package com.valritor.sweets;

class c_Stack {
	c_DisplayMode[] m_data;
	int m_length;
	public c_Stack() {
		m_data = new c_DisplayMode[0];
		m_length = 0;
	}
	public final c_Stack m_Stack_new2(c_DisplayMode[] arr) {
		this.m_data = (c_DisplayMode[])bb_std_lang.sliceArray(arr, 0);
		this.m_length = bb_std_lang.length(arr);
		return this;
	}
	public final void p_Push(c_DisplayMode t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_DisplayMode[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DisplayMode.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push2(c_DisplayMode[] arr, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push(arr[t_i]);
		}
	}
	public final void p_Push3(c_DisplayMode[] arr, int t_offset) {
		// Pushes every element from t_offset to the end of arr, in order.
		this.p_Push2(arr, t_offset, bb_std_lang.length(arr) - t_offset);
	}
	public final c_DisplayMode[] p_ToArray() {
		c_DisplayMode[] t_r = new c_DisplayMode[this.m_length];
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			t_r[t_i] = this.m_data[t_i];
		}
		return t_r;
	}
	public final c_Stack m_Stack_new() {
		return this;
	}
}
