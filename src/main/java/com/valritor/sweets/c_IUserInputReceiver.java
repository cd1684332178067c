package com.valritor.sweets;

/**
 * Something that reads the touch and key state once an update; true when it used the input.
 */
interface c_IUserInputReceiver{
	/**
	 * Polled each update; input is read from state, not delivered as events.
	 */
	boolean p_receiveInput();
}
