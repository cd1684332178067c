/*
 * Connects platform callbacks to the app object. StartGame creates the graphics, audio and input
 * devices and registers them globally, and only then calls the app's OnCreate, so the devices
 * exist before any app code runs. Update and render each revalidate the device window first. Every
 * input event goes to the input device, and some key events also trigger close or back.
 */
package com.valritor.sweets;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	c_InputDevice m__input=null;
	@Override
	public final void StartGame(){
		bb_graphics.g_SetGraphicsDevice(m__graphics=new gxtkGraphics());
		bb_graphics.g_SetFont(null,32);
		bb_audio.g_SetAudioDevice(m__audio=new gxtkAudio());
		bb_input.g_SetInputDevice(m__input=new c_InputDevice().m_InputDevice_new());
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	@Override
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
		// The app is told to suspend before audio pauses; resume reverses this order, so audio is
		// already running when the app's OnResume runs.
		m__audio.Suspend();
	}
	@Override
	public final void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	@Override
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		// Begin and end input updates bracket the app update, so the app reads input state for
		// this frame.
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	@Override
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		int t_mode=m__graphics.BeginRender();
		// Mode 0 skips the global begin and end render but still calls the app; mode 2 calls
		// OnLoading instead of OnRender.
		if(t_mode!=0){
			bb_graphics.g_BeginRender();
		}
		if(t_mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if(t_mode!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	@Override
	public final void KeyEvent(int t_event,int t_data){
		m__input.p_KeyEvent(t_event,t_data);
		// Only event 1 acts beyond the input device: data 432 calls OnClose, and data 416 calls
		// OnBack.
		if(t_event==1){
			if(t_data==432){
				bb_app.g__app.p_OnClose();
			}else{
				if(t_data==416){
					bb_app.g__app.p_OnBack();
				}
			}
		}
	}
	@Override
	public final void MouseEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_MouseEvent(t_event,t_data,t_x,t_y);
	}
	@Override
	public final void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
	@Override
	public final void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		m__input.p_MotionEvent(t_event,t_data,t_x,t_y,t_z);
	}
	@Override
	public final void DiscardGraphics(){
		m__graphics.DiscardGraphics();
	}
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
}
