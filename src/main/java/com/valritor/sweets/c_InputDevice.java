package com.valritor.sweets;

/**
 * Input state from the runtime's events. Keys, mouse buttons, touches and joystick buttons share
 * one table of 512 codes: mouse button b is code 1+b, joystick unit u's button b is 256+u*32+b and
 * touch (finger) i is 384+i. A press counts as a hit when it arrives; hits become visible at the
 * next p_BeginUpdate and are cleared at p_EndUpdate, so one update sees each press once.
 */
class c_InputDevice{
	int[] m__keyDown=new int[512];
	int[] m__keyHitQueued=new int[512];
	int[] m__keyHit=new int[512];
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final void p_PutKeyDown(int t_key){
		// Code 0 and codes from 512 up are ignored, so the arrays are never indexed out of range.
		if(t_key<=0 || t_key>=512){
			return;
		}
		m__keyDown[t_key]=1;
		// Counts presses, so two presses before an update give a hit count of 2.
		m__keyHitQueued[t_key]+=1;
	}
	public final void p_PutKeyUp(int t_key){
		if(t_key<=0 || t_key>=512){
			return;
		}
		// Release clears only the held state; a queued hit still shows at the next update.
		m__keyDown[t_key]=0;
	}
	/**
	 * Runtime key events: 1 = key down, 2 = key up.
	 */
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==1){
			p_PutKeyDown(t_data);
		}else{
			if(t_event==2){
				p_PutKeyUp(t_data);
			}
		}
	}
	/**
	 * Runtime mouse events: 4 = button down, 5 = button up, 6 = move; data is the button. The
	 * position is not kept, as only touches are read.
	 */
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==4){
			p_PutKeyDown(1+t_data);
		}else{
			if(t_event==5){
				p_PutKeyUp(1+t_data);
			}
		}
	}
	/**
	 * Runtime touch events: 7 = finger down, 8 = finger up, 9 = finger moved; data is the finger.
	 */
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		// Only fingers 0 to 31 are tracked; others are dropped, position included.
		if(t_data<0 || t_data>=32){
			return;
		}
		if(t_event==7){
			p_PutKeyDown(384+t_data);
		}else{
			if(t_event==8){
				p_PutKeyUp(384+t_data);
			}
		}
		// Position is stored for every touch event, including moves and lifts.
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
	}
	/**
	 * Runtime motion event 10 (the accelerometer): nothing in the game reads it, so nothing is kept.
	 */
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
	}
	public final void p_BeginUpdate(){
		for(int t_i=0;t_i<512;t_i=t_i+1){
			// Presses arriving from here on queue for the following update.
			m__keyHit[t_i]=m__keyHitQueued[t_i];
			m__keyHitQueued[t_i]=0;
		}
	}
	public final void p_EndUpdate(){
		// Held state carries over between updates; only hits are reset.
		for(int t_i=0;t_i<512;t_i=t_i+1){
			m__keyHit[t_i]=0;
		}
	}
	public final int p_KeyDown(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyDown[t_key];
		}
		return 0;
	}
	public final int p_KeyHit(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyHit[t_key];
		}
		return 0;
	}
	public final float p_TouchX(int t_index){
		if(t_index>=0 && t_index<32){
			return m__touchX[t_index];
		}
		return .0f;
	}
	public final float p_TouchY(int t_index){
		if(t_index>=0 && t_index<32){
			return m__touchY[t_index];
		}
		return .0f;
	}
}
