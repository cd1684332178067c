/*
 * Moves a node from the position it has when the action activates to a fixed destination over a
 * set time. Each frame p_doStep adds delta to the elapsed time and positions the node through the
 * tweening function on each axis. Once the time is reached, p_isDone snaps the node to the
 * destination, queues any chained action on its node and notifies the callback.
 */
package com.valritor.sweets;

class c_MoveToWithTweenAction extends c_Action{
	float m__destX=0.0f;
	float m__destY=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__tweenX=0;
	int m__tweenY=0;
	int m__elapsedTime=0;
	float m__startX=0.0f;
	float m__startY=0.0f;
	// a tweenY of -1 reuses the x tweening for y
	public final void p_init6(float x,float y,int timeMs,c_IActionCallback callback,int tweenX,int tweenY){
		this.m__destX=x;
		this.m__destY=y;
		this.m__timeMs=timeMs;
		this.m__callbackReceiver=callback;
		this.m__tweenX=tweenX;
		this.m__tweenY=tweenY;
		if(tweenY==-1){
			this.m__tweenY=tweenX;
		}
		// Clearing m_isDead here lets a finished instance be initialized again and reused.
		m_isDead=false;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float x,float y,int timeMs,c_IActionCallback callback,int tweenX,int tweenY){
		super.m_Action_new();
		p_init6(x,y,timeMs,callback,tweenX,tweenY);
		return this;
	}
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new2(){
		super.m_Action_new();
		return this;
	}
	@Override
	public final void p_onActivated(c_Node2d node){
		// The start point is captured on activation rather than at construction, so the move
		// begins from wherever the node is when it starts.
		m__elapsedTime=0;
		m__startX=node.p_x();
		m__startY=node.p_y();
	}
	@Override
	public final boolean p_isDone(c_Node2d node,int delta){
		if(m__elapsedTime>=m__timeMs){
			// The node is snapped to the exact destination because the last tween step may stop
			// short of it or overshoot it.
			node.p_setPosition(m__destX,m__destY);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,node);
			}
			return true;
		}
		return false;
	}
	@Override
	public final void p_doStep(c_Node2d node,int delta){
		m__elapsedTime+=delta;
		// The arguments are tween type, elapsed time, start value, total change and duration; the
		// x and y axes can use different tween types.
		float x=bb_tweening.g_Tweening(m__tweenX,m__elapsedTime,m__startX,m__destX-m__startX,m__timeMs);
		float y=bb_tweening.g_Tweening(m__tweenY,m__elapsedTime,m__startY,m__destY-m__startY,m__timeMs);
		node.p_setPosition(x,y);
	}
}
