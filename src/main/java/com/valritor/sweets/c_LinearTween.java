/*
 * Linear easing: begin plus change scaled by the elapsed fraction time / duration.
 */
package com.valritor.sweets;

class c_LinearTween implements c_Tweener {

	public c_LinearTween m_LinearTween_new() {
		return this;
	}
	
	@Override
	public float p_Do(float time, float begin, float change, float duration) {
		return change*time/duration + begin;
	}

}
