package com.valritor.sweets;

/**
 * Loads an image's surface on a thread of its own. As an async event source it is polled by
 * bb_asyncevent.g_UpdateAsyncEvents; once the thread has finished it removes itself, makes the
 * image and reports it to its listener.
 */
class c_AsyncImageLoader extends c_Thread implements c_IAsyncEventSource{
	String m__path="";
	int m__frames=0;
	int m__flags=0;
	c_IOnLoadImageComplete m__onComplete=null;
	gxtkGraphics m__device=null;
	String m__fixedPath="";
	gxtkSurface m__surface=null;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		super.m_Thread_new();
		this.m__path=t_path;
		this.m__frames=t_frames;
		this.m__flags=t_flags;
		this.m__onComplete=t_onComplete;
		return this;
	}
	@Override
	public final void Start(){
		// The source is registered before the thread starts, so polling sees it from the first
		// update.
		bb_asyncevent.g_AddAsyncEventSource(this);
		// The device and the fixed path are read on the starting thread, before super.Start(), so
		// the worker only uses these stored values.
		m__device=bb_graphics.g_device;
		m__fixedPath=bb_data.g_FixDataPath(m__path);
		super.Start();
	}
	@Override
	public final void Run__UNSAFE__(){
		m__surface=m__device.LoadSurface(m__fixedPath);
	}
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		// It removes itself before reporting, so the listener is called exactly once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		c_Image t_image=null;
		if(m__surface!=null){
			// A surface that failed to load leaves t_image null. The listener then gets null
			// together with the path as given, not the fixed one.
			t_image=(new c_Image().m_Image_new()).p_Init(m__surface,m__frames,m__flags);
		}
		m__onComplete.p_OnLoadImageComplete(t_image,m__path,this);
	}
}
