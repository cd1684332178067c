/*
 * Ease-in with a back overshoot: time t over d dips below b by an amount set by g_Bounce, then
 * reaches b + c.
 */
package com.valritor.sweets;

class c_EaseInBack implements c_Tweener{

	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d) {
		return t_c * (t_t /= t_d) * t_t * ((bb_tweening.g_Bounce + 1.0f) * t_t - bb_tweening.g_Bounce) + t_b;
	}

	public final c_EaseInBack m_EaseInBack_new() {
		return this;
	}
}
