package com.valritor.sweets;

class c_EaseOutBack implements c_Tweener{
	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		// Goes past b + c by an amount set by g_Bounce, then settles back on it at t = d.
		t_t=t_t/t_d-1.0f;
		return t_c*(t_t*t_t*((bb_tweening.g_Bounce+1.0f)*t_t+bb_tweening.g_Bounce)+1.0f)+t_b;
	}
	public final c_EaseOutBack m_EaseOutBack_new(){
		return this;
	}
}
