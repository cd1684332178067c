package com.valritor.sweets;

/**
 * The request passed back gives p_Status and p_ResponseText to read.
 */
interface c_IOnHttpRequestComplete{
	/**
	 * Called from the async event update once the request has finished, whatever its status.
	 */
	public void p_OnHttpRequestComplete(c_HttpRequest t_request);
}
