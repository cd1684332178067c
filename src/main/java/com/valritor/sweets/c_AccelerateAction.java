package com.valritor.sweets;

/**
 * Moves a node by its own velocity (m_speed, pixels per second) while changing that velocity by
 * a constant acceleration (pixels per second squared). The velocity is held within the speed
 * bounds and the position within the position bounds; the action ends when the node reaches a
 * position bound or comes to rest.
 */
class c_AccelerateAction extends c_Action{
	float m__accelX=0.0f;
	float m__accelY=0.0f;
	c_IActionCallback m__callback=null;
	/**
	 * The ±999999 defaults act as no bound.
	 */
	float m__minSpeedX=-999999.0f;
	float m__minSpeedY=-999999.0f;
	float m__maxSpeedX=999999.0f;
	float m__maxSpeedY=999999.0f;
	float m__minX=-999999.0f;
	float m__minY=-999999.0f;
	float m__maxX=999999.0f;
	float m__maxY=999999.0f;
	boolean m__hitBound=false;
	public final void p_init7(float t_accelX,float t_accelY){
		m__accelX=t_accelX;
		m__accelY=t_accelY;
	}
	public final c_AccelerateAction m_AccelerateAction_new(float t_accelX,float t_accelY,c_IActionCallback t_callback){
		super.m_Action_new();
		p_init7(t_accelX,t_accelY);
		m__callback=t_callback;
		return this;
	}
	public final void p_setSpeedBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minSpeedX=t_minX;
		m__minSpeedY=t_minY;
		m__maxSpeedX=t_maxX;
		m__maxSpeedY=t_maxY;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minX=t_minX;
		m__minY=t_minY;
		m__maxX=t_maxX;
		m__maxY=t_maxY;
	}
	@Override
	public final void p_onActivated(c_Node2d t_target){
		// Clearing the flag lets the same action be added again after it ended at a bound.
		m__hitBound=false;
	}
	@Override
	public final boolean p_isDone(c_Node2d t_target,int t_dt){
		// The check comes before any step, so a node added at rest finishes at once even with
		// non-zero acceleration; it needs a starting m_speed.
		if(m__hitBound || t_target.m_speed.m_x==0.0f && t_target.m_speed.m_y==0.0f){
			if(p_nextAction()!=null){
				// With a next action set, p_nextNode must not be null.
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callback!=null){
				m__callback.p_onActionComplete(this,t_target);
			}
			return true;
		}
		return false;
	}
	@Override
	public final void p_doStep(c_Node2d t_target,int t_dt){
		// Milliseconds to seconds: a 16 ms step with acceleration 500 adds 8 pixels per second.
		float t_s=(float)t_dt/1000.0f;
		c_Point t_v=t_target.m_speed;
		// The velocity is updated before the move, so this step already uses the new speed.
		t_v.m_x=bb_math.g_Clamp2(t_v.m_x+m__accelX*t_s,m__minSpeedX,m__maxSpeedX);
		t_v.m_y=bb_math.g_Clamp2(t_v.m_y+m__accelY*t_s,m__minSpeedY,m__maxSpeedY);
		float t_x=t_target.p_x()+t_v.m_x*t_s;
		float t_y=t_target.p_y()+t_v.m_y*t_s;
		float t_cx=bb_math.g_Clamp2(t_x,m__minX,m__maxX);
		float t_cy=bb_math.g_Clamp2(t_y,m__minY,m__maxY);
		// Reaching a bound stops the node there.
		if(t_cx!=t_x || t_cy!=t_y){
			m__hitBound=true;
			// Both axes stop even when only one bound was reached.
			t_v.m_x=0.0f;
			t_v.m_y=0.0f;
		}
		t_target.p_setPosition(t_cx,t_cy);
	}
}
