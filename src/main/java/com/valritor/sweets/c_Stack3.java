/*
 * Keeps c_Product values in a growable array with a live count. It supports pushing, indexed
 * reads, resizing through p_Length, enumeration through c_Enumerator2, and copying out to an array
 * of exactly m_length items.
 */
package com.valritor.sweets;

class c_Stack3 {
	static c_Product m_NIL;
	c_Product[] m_data;
	int m_length;
	public c_Stack3() {
		m_data = new c_Product[0];
		m_length = 0;
	}
	public final c_Stack3 m_Stack_new2(c_Product[] arr) {
		this.m_data = (c_Product[])bb_std_lang.sliceArray(arr, 0);
		this.m_length = bb_std_lang.length(arr);
		return this;
	}
	public final void p_Push7(c_Product t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			// When the array is full it grows to length*2+10, so pushes into an empty stack
			// reallocate at 0 and again at 10.
			this.m_data = (c_Product[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_Product.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push8(c_Product[] arr, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push7(arr[t_i]);
		}
	}
	public final void p_Push9(c_Product[] arr, int t_offset) {
		this.p_Push8(arr, t_offset, bb_std_lang.length(arr) - t_offset);
	}
	public final void p_Length(int t_newlen) {
		// Shrinking overwrites the dropped slots with m_NIL, while growing reallocates only when
		// t_newlen exceeds capacity.
		if (t_newlen < this.m_length) {
			for (int t_i = t_newlen; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack3.m_NIL;
			}
		} else {
			if (t_newlen > bb_std_lang.length(this.m_data)) {
				// The new capacity is the larger of length*2+10 and t_newlen, e.g. going from
				// length 3 to 40 gives 40.
				this.m_data = (c_Product[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlen), c_Product.class);
			}
		}
		this.m_length = t_newlen;
	}
	public final int p_Length2() {
		return this.m_length;
	}
	public final c_Product p_Get2(int t_index) {
		return this.m_data[t_index];
	}
	public final c_Enumerator2 p_ObjectEnumerator() {
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final c_Product[] p_ToArray() {
		c_Product[] t_r = new c_Product[this.m_length];
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			t_r[t_i] = this.m_data[t_i];
		}
		return t_r;
	}
	public final c_Stack3 m_Stack_new() {
		return this;
	}
}
