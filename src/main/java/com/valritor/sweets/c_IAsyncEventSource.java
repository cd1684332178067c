/*
 * Interface with one no-argument method, p_UpdateAsyncEvents, for implementers to define.
 */
package com.valritor.sweets;

interface c_IAsyncEventSource{
	public void p_UpdateAsyncEvents();
}
