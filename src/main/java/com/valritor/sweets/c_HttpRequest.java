package com.valritor.sweets;

/**
 * An HTTP request run in the background; completion is delivered from bb_asyncevent's update, on
 * the game's own thread.
 */
class c_HttpRequest implements c_IAsyncEventSource{
	BBHttpRequest m__req;
	c_IOnHttpRequestComplete m__onComplete;
	c_HttpRequest(){
		m__req=null;
		m__onComplete=null;
	}
	public final c_HttpRequest m_HttpRequest_new2(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete){
		this.m__req=new BBHttpRequest();
		this.m__req.Open(t_req,t_url);
		this.m__onComplete=t_onComplete;
		return this;
	}
	/**
	 * Starts the request and registers for async updates until it completes.
	 */
	public final void p_Send(){
		m__req.Send();
		// p_UpdateAsyncEvents is polled only while this request is registered.
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final int p_Status(){
		return m__req.Status();
	}
	public final String p_ResponseText(){
		return m__req.ResponseText();
	}
	@Override
	public final void p_UpdateAsyncEvents(){
		// Still running: stay registered and check again on the next update.
		if(m__req.IsRunning()){
			return;
		}
		// Removed before the callback runs, so completion is reported once per Send.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m__onComplete.p_OnHttpRequestComplete(this);
	}
}
