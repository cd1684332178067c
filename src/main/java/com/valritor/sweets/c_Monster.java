/*
 * Drives an animated monster character between a set of idle spots and a catch target. p_goCatchAt
 * starts a tweened jump toward the target. Each finished action then calls p_onActionComplete,
 * which advances m_state through catching, swallowing and returning: it plays the mouth states,
 * waits on timers, jumps to a random idle spot and finally goes back to idle.
 */
package com.valritor.sweets;

class c_Monster extends c_Node2d implements c_IActionCallback{
	c_Point[] m_idlePositions;
	c_Character m_character;
	float m_movementRange;
	int m_state;
	c_Monster(){
		m_idlePositions=new c_Point[0];
		m_character=null;
		m_movementRange=.0f;
		m_state=0;
	}
	public final c_Monster m_Monster_new(float size,c_Point[] idlePositions){
		super.m_Node2d_new();
		this.m_idlePositions=idlePositions;
		p_setSize(size,size,true,true);
		p_setAnchorPoint(0.5f,1.0f);
		p_setPosition(idlePositions[0].m_x,idlePositions[0].m_y);
		this.m_character=new c_Character().m_Character_new("images/monster/monster.txt",p_width(),size);
		m_character.p_setAnchorPoint(0.5f,1.0f);
		m_character.p_setPosition(p_width()*0.5f,size);
		p_addChild(m_character);
		m_character.p_setState(2);
		// The jump time back to an idle spot is scaled by this distance, so at least two idle
		// positions are required.
		m_movementRange=bb_utilities.g_distanceBetween(idlePositions[0].m_x,idlePositions[0].m_y,idlePositions[1].m_x,idlePositions[1].m_y);
		return this;
	}
	public final c_Monster m_Monster_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setSleep(boolean asleep){
		if(asleep){
			// The character reports its state as a string, so it is compared with the text form of
			// the state numbers.
			if(m_character.p_getState().compareTo("2")==0){
				m_character.p_setState(1);
			}
		}else{
			if(m_character.p_getState().compareTo("1")==0){
				m_character.p_setState(2);
			}
		}
	}
	public final void p_goCatchAt(float x,float y,float dur){
		p_removeAllActions();
		m_state=1;
		// The tween finishes half a second before dur; for example dur 1.5 gives 1000 ms. A dur
		// under 0.5 gives a negative time.
		int t_time=(int)(dur*1000.0f-500.0f);
		p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(x,y+p_height(),t_time,this,3,-1));
		// Dividing the horizontal offset by its absolute value gives the facing direction, +1 or
		// -1. With no offset the float result is NaN, and the int cast turns it into 0.
		m_character.p_jump(t_time,(int)((x-p_x())/bb_math.g_Abs2(x-p_x())));
	}
	public final void p_onWrongWord(){
		m_character.p_shakeHead();
	}
	@Override
	public final void p_onActionComplete(c_Action action,c_Node2d sender){
		// Each completed action moves one step through the sequence 1 to 2 to 3 to 4 to 0; in
		// state 0 a completion does nothing.
		if(m_state==1){
			m_character.p_setState(3);
			m_state=2;
			p_addAction(new c_TimerAction().m_TimerAction_new(500,0,this,false));
		}else{
			if(m_state==2){
				m_character.p_swallow(500);
				m_state=3;
				p_addAction(new c_TimerAction().m_TimerAction_new(500,0,this,false));
				bb_director.g_soundManager.p_playSound(4,-1,1.0f);
			}else{
				if(m_state==3){
					c_Point t_p=m_idlePositions[(int)bb_random.g_Rnd3(bb_std_lang.length(m_idlePositions))];
					float t_dist=bb_utilities.g_distanceBetween(t_p.m_x,t_p.m_y,p_x(),p_y());
					// The time is proportional to the distance. A distance equal to
					// m_movementRange gives 1/0.3*1000, about 3333 ms.
					int t_timeToIdle=(int)(t_dist/m_movementRange/0.3f*1000.0f);
					p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_p.m_x,t_p.m_y,t_timeToIdle,this,3,-1));
					m_character.p_jump(t_timeToIdle,(int)((t_p.m_x-p_x())/bb_math.g_Abs2(t_p.m_x-p_x())));
					m_state=4;
				}else{
					if(m_state==4){
						m_character.p_setState(2);
						m_state=0;
					}
				}
			}
		}
	}
}
