package com.valritor.sweets;

/**
 * Tweening: easing functions by number, each in the t, b, c, d form (time, start value, change,
 * duration). 0 is linear, then three a family (in, out, in-out): 1-3 quad, 4-6 cubic, 7-9 quart,
 * 10-12 quint, 13-15 sine, 16-18 expo, 19-21 circ, 22-24 back, 25-27 bounce, 28-30 elastic. The
 * table holds the kinds the game uses.
 */
class bb_tweening{
	static boolean g_initialized;
	static c_Tweener[] g_TweenFunc;
	// Overshoot of the back curves.
	static float g_Bounce;
	// Period and amplitude of the elastic curves.
	static float g_Power;
	static float g_Amplitude;
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		// g_TweenFunc must already be an array of at least 27 slots, and only the slots below are
		// filled; any other type has no tween.
		if(!g_initialized){
			g_TweenFunc[0]=new c_LinearTween().m_LinearTween_new();
			g_TweenFunc[3]=new c_EaseInOutQuad().m_EaseInOutQuad_new();
			g_TweenFunc[13]=new c_EaseInSine().m_EaseInSine_new();
			g_TweenFunc[14]=new c_EaseOutSine().m_EaseOutSine_new();
			g_TweenFunc[22]=new c_EaseInBack().m_EaseInBack_new();
			g_TweenFunc[23]=new c_EaseOutBack().m_EaseOutBack_new();
			g_TweenFunc[25]=new c_EaseInBounce().m_EaseInBounce_new();
			g_TweenFunc[26]=new c_EaseOutBounce().m_EaseOutBounce_new();
			g_initialized=true;
		}
		return g_TweenFunc[t_type].p_Do(t_t,t_b,t_c,t_d);
	}
}
