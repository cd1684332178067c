/*
 * Holds c_IAsyncEventSource references in a growable array whose live part is the first m_length
 * slots. Entries are matched by reference identity through p_Equals6. Slots that leave the live
 * part, when p_Length shrinks the stack or p_RemoveEach drops entries, are overwritten with the
 * shared m_NIL value. When the array is full, a push grows it to length*2+10.
 */
package com.valritor.sweets;

class c_Stack2 {
	static c_IAsyncEventSource m_NIL;
	c_IAsyncEventSource[] m_data;
	int m_length;
	public c_Stack2() {
		m_data = new c_IAsyncEventSource[0];
		m_length = 0;
	}
	public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] arr) {
		this.m_data = (c_IAsyncEventSource[])bb_std_lang.sliceArray(arr, 0);
		this.m_length = bb_std_lang.length(arr);
		return this;
	}
	public final void p_Length(int t_newlen) {
		// Shrinking overwrites the dropped slots with m_NIL. Growing past capacity resizes to the
		// larger of length*2+10 and t_newlen, e.g. going from length 4 to 25 gives 25.
		if (t_newlen < this.m_length) {
			for (int t_i = t_newlen; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack2.m_NIL;
			}
		} else {
			if (t_newlen > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_IAsyncEventSource[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlen), c_IAsyncEventSource.class);
			}
		}
		this.m_length = t_newlen;
	}
	public final int p_Length2() {
		return this.m_length;
	}
	public final c_IAsyncEventSource p_Get2(int t_index) {
		return this.m_data[t_index];
	}
	public final boolean p_Contains5(c_IAsyncEventSource t_value) {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (this.p_Equals6(this.m_data[t_i], t_value)) {
				return true;
			}
		}
		return false;
	}
	public final void p_Push4(c_IAsyncEventSource t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_IAsyncEventSource[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_IAsyncEventSource.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push5(c_IAsyncEventSource[] arr, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push4(arr[t_i]);
		}
	}
	public final void p_Push6(c_IAsyncEventSource[] arr, int t_offset) {
		this.p_Push5(arr, t_offset, bb_std_lang.length(arr) - t_offset);
	}
	public final void p_RemoveEach(c_IAsyncEventSource t_value) {
		int t_top = this.m_length;
		int t_i = 0;
		while (t_i < this.m_length) {
			// Each run of matches is closed by shifting every later element down by the run's
			// length. For example, removing x from [a,x,x,b] moves b to index 1, and the length
			// becomes 2.
			if (this.p_Equals6(this.m_data[t_i], t_value)) {
				int t_start = t_i;
				t_i += 1;
				while (t_i < this.m_length && this.p_Equals6(this.m_data[t_i], t_value)) {
					t_i += 1;
				}
				int t_count = t_i - t_start;
				while (t_i < this.m_length) {
					this.m_data[t_i - t_count] = this.m_data[t_i];
					t_i += 1;
				}
				this.m_length -= t_count;
				// Resuming at t_start + 1 works because the element now at t_start is the one that
				// ended the run, so it is known not to match.
				t_i = t_start + 1;
			} else {
				t_i += 1;
			}
		}
		// Slots between the new and the old length still hold moved-from references, so they are
		// reset to m_NIL.
		for (int t_j = this.m_length; t_j < t_top; t_j = t_j + 1) {
			this.m_data[t_j] = c_Stack2.m_NIL;
		}
	}
	public final c_Stack2 m_Stack_new() {
		return this;
	}
	public final boolean p_Equals6(c_IAsyncEventSource t_a, c_IAsyncEventSource t_b) {
		return t_a == t_b;
	}
}
