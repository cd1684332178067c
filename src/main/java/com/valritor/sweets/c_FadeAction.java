/*
 * Moves a node's alpha linearly to a target over a given time. p_onActivated records the starting
 * alpha and the change per millisecond, and p_doStep applies it at each step. Once time is up,
 * p_isDone snaps the alpha to the exact target, queues any chained action and notifies the
 * receiver.
 */
package com.valritor.sweets;

class c_FadeAction extends c_Action
{
	float m__finalAlpha;
	int m__timeMs;
	c_IActionCallback m__receiver;
	int m__elapsedTime;
	float m__origAlpha;
	float m__rate;
	public c_FadeAction()
	{
		m__finalAlpha = 0.0F;
		m__timeMs = 0;
		m__receiver = null;
		m__elapsedTime = 0;
		m__origAlpha = 0.0F;
		m__rate = 0.0F;
	}
	public final void p_init8(float t_alpha,float t_time,c_IActionCallback t_receiver)
	{
		this.m__finalAlpha = t_alpha;
		this.m__timeMs = (int)(t_time*1000.0F);
		this.m__receiver = t_receiver;
	}
	public final c_FadeAction m_FadeAction_new(float t_alpha,float t_time,c_IActionCallback t_receiver)
	{
		super.m_Action_new();
		p_init8(t_alpha,t_time,t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2()
	{
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target)
	{
		this.m__elapsedTime=0;
		this.m__origAlpha=t_target.p_alpha();
		// For example, going from 1.0 to 0.0 over 0.5 s gives -0.002 per ms.
		this.m__rate=(this.m__finalAlpha-this.m__origAlpha)/(float)this.m__timeMs;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_delta)
	{
		if (this.m__elapsedTime>=this.m__timeMs)
		{
			t_target.p_setAlpha(this.m__finalAlpha,true);
			if (this.p_nextAction()!=null)
			{
				this.p_nextNode().p_addAction(this.p_nextAction());
			}
			if (this.m__receiver!=null)
			{
				this.m__receiver.p_onActionComplete(this,t_target);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_delta)
	{
		this.m__elapsedTime+=t_delta;
		t_target.p_setAlpha(this.m__origAlpha+this.m__rate*(float)this.m__elapsedTime,true);
	}
}
