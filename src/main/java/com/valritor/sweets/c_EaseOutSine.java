/*
 * Sine ease-out: gives b at t=0 and b+c at t=d, starting fast and slowing down.
 */
package com.valritor.sweets;

class c_EaseOutSine implements c_Tweener{
	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return t_c*(float)Math.sin(t_t/t_d*(Math.PI/2.0))+t_b;
	}
	public final c_EaseOutSine m_EaseOutSine_new(){
		return this;
	}
}
