package com.valritor.sweets;

class LinearTween implements Tweener {

	public LinearTween init() {
		return this;
	}
	
	@Override
	public float Do(float time, float begin, float change, float duration) {
		// Linear interpolation: at time 0 it yields begin, and at duration it yields begin+change.
		return change*time/duration + begin;
	}

}
