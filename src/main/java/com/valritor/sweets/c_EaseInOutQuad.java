package com.valritor.sweets;

class c_EaseInOutQuad implements c_Tweener{
	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		// Accelerates through the first half and decelerates through the second.
		t_t/=t_d/2.0f;
		if(t_t<1.0f){
			return t_c/2.0f*t_t*t_t+t_b;
		}
		t_t-=1.0f;
		return -t_c/2.0f*(t_t*(t_t-2.0f)-1.0f)+t_b;
	}
	public final c_EaseInOutQuad m_EaseInOutQuad_new(){
		return this;
	}
}
