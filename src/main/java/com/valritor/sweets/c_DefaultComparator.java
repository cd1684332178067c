/*
 * Orders two values by their contents when both are boxed ints, both boxed floats or both boxed
 * strings, with strings compared by compareTo. For any other pair it falls back to reference
 * checks.
 */
package com.valritor.sweets;

class c_DefaultComparator extends c_IComparator{
	public c_DefaultComparator() {
	}
	public final c_DefaultComparator m_DefaultComparator_new() {
		super.m_IComparator_new();
		return this;
	}
	@Override
	public final int p_Compare3(Object t_a,Object t_b) {
		if (bb_std_lang.as(c_IntObject.class, t_a) != null && bb_std_lang.as(c_IntObject.class, t_b) != null) {
			if (bb_std_lang.as(c_IntObject.class, t_a).m_value < bb_std_lang.as(c_IntObject.class, t_b).m_value) {
				return -1;
			} else {
				if (bb_std_lang.as(c_IntObject.class, t_a).m_value > bb_std_lang.as(c_IntObject.class, t_b).m_value) {
					return 1;
				} else {
					return 0;
				}
			}
		} else {
			if (bb_std_lang.as(c_FloatObject.class, t_a) != null && bb_std_lang.as(c_FloatObject.class, t_b) != null) {
				if (bb_std_lang.as(c_FloatObject.class, t_a).m_value < bb_std_lang.as(c_FloatObject.class, t_b).m_value) {
					return -1;
				} else {
					if (bb_std_lang.as(c_FloatObject.class, t_a).m_value > bb_std_lang.as(c_FloatObject.class, t_b).m_value) {
						return 1;
					} else {
						return 0;
					}
				}
			} else {
				if (bb_std_lang.as(c_StringObject.class, t_a) != null && bb_std_lang.as(c_StringObject.class, t_b) != null) {
					if (bb_std_lang.as(c_StringObject.class, t_a).m_value.compareTo(bb_std_lang.as(c_StringObject.class, t_b).m_value) < 0) {
						return -1;
					} else {
						if (bb_std_lang.as(c_StringObject.class, t_a).m_value.compareTo(bb_std_lang.as(c_StringObject.class, t_b).m_value) > 0) {
							return 1;
						} else {
							return 0;
						}
					}
				} else {
					// The same reference gives 0 and a null sorts first. Two different non-null
					// objects of unmatched kinds compare equal, so their relative order is left
					// unchanged by any stable sort.
					if (t_a == t_b) {
						return 0;
					} else {
						if (t_a == null) {
							return -1;
						} else {
							if (t_b == null) {
								return 1;
							} else {
								return 0;
							}
						}
					}
				}
			}
		}
	}
}
