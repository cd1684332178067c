package com.valritor.sweets;

/**
 * Told when the user lets go of a slider's knob.
 */
interface c_ISliderCallback{
	/**
	 * Only on release, not while dragging; t_sender tells which slider.
	 */
	void p_onSliderValueFinalized(c_Slider t_sender);
}
