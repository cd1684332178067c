/*
 * A tutorial hand sprite that acts out taps and drags. p_doTapAt moves the hand onto a point from
 * an offset start while shrinking it, and either loops back and forth by chaining actions into
 * cycles or returns the move so a caller can chain onto it. p_doDrag chains one move per segment
 * of a point list, optionally opening with a tap, and ends with a 500 ms timer. When that timer
 * completes, p_onActionComplete either restarts the same drag or asks the tutorial layer to hide
 * the hand.
 */
package com.valritor.sweets;

class c_Hand extends c_Sprite implements c_IActionCallback{
	c_TutorialLayer m_tutorialLayer=null;
	float m_handHeight=.0f;
	float m_handAngle=.0f;
	boolean m_isDragRepeating=false;
	boolean m_dragWithTap=false;
	c_ArrayList15 m_points=null;
	public final c_Hand m_Hand_new(float t_handHeight,float t_handAngle,c_TutorialLayer t_tutorialLayer){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/hand.png","",1,c_Image.m_DefaultFlags));
		m_tutorialLayer=t_tutorialLayer;
		m_handHeight=t_handHeight;
		m_handAngle=t_handAngle;
		p_setAnchorPoint(0.32f,0.1f);
		p_setAngle(t_handAngle);
		return this;
	}
	public final c_Hand m_Hand_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_restoreSize(){
		// Scales the hand back to m_handHeight; for example, a current height of 200 and a
		// handHeight of 100 give a factor of 0.5.
		p_resizeBy2(m_handHeight/p_height(),true,true);
	}
	public final c_MoveToWithTweenAction p_doTapAt(float t_x,float t_y,boolean t_looping){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		int t_durationMs=1000;
		// The start point is one hand width to the right and 0.75 of its height below the target.
		// The hand begins at 1.5 times its normal height and scales by 0.6667 over 1000 ms, ending
		// back near normal size (1.5 × 0.6667 ≈ 1).
		float t_endX=t_x+p_width();
		float t_endY=t_y+p_height()*0.75f;
		p_setPosition(t_endX,t_endY);
		p_resizeBy2(m_handHeight*1.5f/p_height(),true,true);
		c_MoveToWithTweenAction t_moveToAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_x,t_y,t_durationMs,null,14,-1);
		c_ScaleAction t_scaleAction1=new c_ScaleAction().m_ScaleAction_new(0.6666667f,t_durationMs,null,14);
		p_addAction(t_moveToAction);
		p_addAction(t_scaleAction1);
		// When looping, the move and scale actions each link into a two-step cycle that repeats
		// until actions are removed, and the method returns null.
		if(t_looping){
			c_MoveToWithTweenAction t_moveBackAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_endX,t_endY,t_durationMs,null,14,-1);
			c_ScaleAction t_scaleAction2=new c_ScaleAction().m_ScaleAction_new(1.5f,t_durationMs,null,14);
			t_moveToAction.p_setNextAction(t_moveBackAction,this);
			t_moveBackAction.p_setNextAction(t_moveToAction,this);
			t_scaleAction1.p_setNextAction(t_scaleAction2,this);
			t_scaleAction2.p_setNextAction(t_scaleAction1,this);
		}else{
			return t_moveToAction;
		}
		return null;
	}
	public final void p_doDrag(c_ArrayList15 t_points,boolean t_doTap,boolean t_looping){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		m_isDragRepeating=t_looping;
		m_dragWithTap=t_doTap;
		m_points=t_points;
		c_MoveToWithTweenAction t_prevAction=null;
		if(t_doTap){
			// With a tap, the non-looping tap move is returned, and the first drag segment chains
			// after it instead of starting immediately.
			t_prevAction=p_doTapAt(t_points.p_Get2(0).m_x,t_points.p_Get2(0).m_y,false);
		}
		for(int t_i=1;t_i<t_points.p_Size();t_i=t_i+1){
			c_Point t_startPoint=t_points.p_Get2(t_i-1);
			c_Point t_endPoint=t_points.p_Get2(t_i);
			float t_distance=bb_utilities.g_distanceBetween(t_startPoint.m_x,t_startPoint.m_y,t_endPoint.m_x,t_endPoint.m_y);
			// Segment time grows with distance as distance / (safe height × 0.00025), so a segment
			// one safe height long takes 4000 ms.
			int t_durationMs=(int)(t_distance/(c_UIGraphics.m_SAFE_HEIGHT()*0.00025f));
			c_MoveToWithTweenAction t_moveToAction=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_endPoint.m_x,t_endPoint.m_y,t_durationMs,null,0,-1);
			// Without a tap, the hand jumps to the first point and the first move starts directly;
			// each later move waits on the one before it.
			if(t_i==1 && t_prevAction==null){
				p_setPosition(t_startPoint.m_x,t_startPoint.m_y);
				p_addAction(t_moveToAction);
			}
			if(t_prevAction!=null){
				t_prevAction.p_setNextAction(t_moveToAction,this);
			}
			t_prevAction=t_moveToAction;
		}
		c_TimerAction t_timerAction=new c_TimerAction().m_TimerAction_new(500,1,this,false);
		// This needs either a tap or at least two points, or t_prevAction is still null here. With
		// a single point and a tap, the timer follows the tap.
		t_prevAction.p_setNextAction(t_timerAction,this);
	}
	@Override
	public final void p_onActionComplete(c_Action t_completed,c_Node2d t_node){
		// The stored points and tap flag replay the same drag, so looping lasts until something
		// else removes the actions.
		if(m_isDragRepeating){
			p_doDrag(m_points,m_dragWithTap,true);
		}else{
			m_tutorialLayer.p_hideHand();
		}
	}
}
