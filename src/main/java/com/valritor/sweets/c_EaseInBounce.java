/*
 * Reverses tween 26 by running it on the remaining time d − t and subtracting the result from c.
 */
package com.valritor.sweets;

class c_EaseInBounce implements c_Tweener{
	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d) {
		return t_c - bb_tweening.g_Tweening(26,t_d - t_t,0.0f,t_c,t_d) + t_b;
	}
	public final c_EaseInBounce m_EaseInBounce_new() {
		return this;
	}

}
