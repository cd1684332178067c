/*
 * Sine ease-in: gives b at t=0 and b+c at t=d, starting slow and speeding up.
 */
package com.valritor.sweets;

class c_EaseInSine implements c_Tweener{
	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		return -t_c*(float)Math.cos(t_t/t_d*(Math.PI/2.0))+t_c+t_b;
	}
	public final c_EaseInSine m_EaseInSine_new(){
		return this;
	}
}
