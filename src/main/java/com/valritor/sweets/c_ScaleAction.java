/*
 * Resizes a node by factors relative to its size when the action starts, tweening each factor from
 * 1 to its final value over timeMs. The uniform form locks scaleY to scaleX, while the two-factor
 * form tweens them separately. Each step goes through p_setSize with the children options.
 * p_isDone sets the exact final size, chains any next action and calls back.
 */
package com.valritor.sweets;

class c_ScaleAction extends c_Action
{
	float finalScaleX;
	float finalScaleY;
	/**
	 * This is in milliseconds, unlike the seconds taken by the rotate actions.
	 */
	int timeMs;
	c_IActionCallback callbackReceiver;
	int tween;
	boolean isLockedAspectRatio;
	boolean scaleChildren;
	boolean repositionChildren;
	float startWidth;
	float startHeight;
	int elapsedTime;
	
	public c_ScaleAction() 
	{
		this.finalScaleX = 0.0000f;
		this.finalScaleY = 0.0000f;
		this.timeMs = 0;
		this.callbackReceiver = null;
		this.tween = 0;
		this.isLockedAspectRatio = false;
		this.scaleChildren = true;
		this.repositionChildren = true;
		this.startWidth = 0.0000f;
		this.startHeight = 0.0000f;
		this.elapsedTime = 0;
	}
	
	public final void setup(float scaleX, float scaleY, int timeMs, c_IActionCallback callbackReceiver,
			int tweening)
	{
		this.finalScaleX = scaleX;
		this.finalScaleY = scaleY;
		this.timeMs = timeMs;
		this.callbackReceiver = callbackReceiver;
		this.tween = tweening;
		// The lock is cleared here, so setupUniform must set it after calling setup, as it does.
		this.isLockedAspectRatio = false;
	}
	
	public final void setupUniform(float scale, int timeMs, c_IActionCallback callbackReceiver,
			int tweening)
	{
		this.setup(scale, scale, timeMs, callbackReceiver, tweening);
		this.isLockedAspectRatio = true;
	}
	
	public final c_ScaleAction m_ScaleAction_new(float scale, int timeMs, c_IActionCallback callbackReceiver, int tweening)
	{
		super.m_Action_new();
		this.setupUniform(scale, timeMs, callbackReceiver, tweening);
		return this;
	}
	
	public final c_ScaleAction m_ScaleAction_new2(float scaleX, float scaleY, int timeMs,
			c_IActionCallback callbackReceiver, int tweening)
	{
		super.m_Action_new();
		this.setup(scaleX, scaleY, timeMs, callbackReceiver, tweening);
		return this;
	}
	
	public final c_ScaleAction m_ScaleAction_new3()
	{
		super.m_Action_new();
		return this;
	}
	
	/**
	 * These flags are read on every step, so they affect only the steps that follow the call.
	 */
	public final void p_setOptions(boolean scaleChildren, boolean repositionChildren)
	{
		this.scaleChildren = scaleChildren;
		this.repositionChildren = repositionChildren;
	}
	
	@Override
	public final void p_onActivated(c_Node2d target)
	{
		// Factors apply to this captured size: a 10 by 20 node at uniform 2.0 is 15 by 30 at
		// factor 1.5 and ends at 20 by 40.
		this.startWidth = target.p_width();
		this.startHeight = target.p_height();
		this.elapsedTime = 0;
	}
	
	public final void setScale(c_Node2d target, float scaleX, float scaleY)
	{
		target.p_setSize(this.startWidth * scaleX, this.startHeight * scaleY,
				this.scaleChildren, this.repositionChildren);
	}
	
	@Override
	public final boolean p_isDone(c_Node2d target, int dt)
	{
		if (this.elapsedTime >= this.timeMs)
		{
			this.setScale(target, this.finalScaleX, this.finalScaleY);
			if (this.
			p_nextAction() != null)
				this.
				p_nextNode().p_addAction(this.
				p_nextAction());
			if (this.callbackReceiver != null)
				this.callbackReceiver.p_onActionComplete(this, target);
			return true;
		}
		else
			return false;
	}
	
	@Override
	public final void p_doStep(c_Node2d target, int dt)
	{
		this.elapsedTime += dt;
		float scaleX = bb_tweening.g_Tweening(this.tween, this.elapsedTime, 1.000000f,
				this.finalScaleX - 1.000000f, this.timeMs);
		// Keeps the size positive when a tween reaches or passes 0; the exact final size set in
		// p_isDone is not clamped.
		if (scaleX <= 0.000000)
			scaleX = 0.001000f;
		float scaleY;
		if (!this.isLockedAspectRatio)
		{
			scaleY = bb_tweening.g_Tweening(this.tween, this.elapsedTime, 1.000000f,
					this.finalScaleY - 1.000000f, this.timeMs);
			if (scaleY <= 0.000000)
				scaleY = 0.001000f;
		}
		else
			scaleY = scaleX;
		this.setScale(target, scaleX, scaleY);
	}
}
