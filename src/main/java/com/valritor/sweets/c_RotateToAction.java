/*
 * Turns a node to a target angle the shorter way round, at a given speed and eased by a tween.
 * p_onActivated works out the direction, the signed arc and the duration from the node's angle at
 * that moment. p_doStep tweens from startAngle across that arc, and p_isDone snaps to finalAngle,
 * chains any next action and calls back.
 */
package com.valritor.sweets;

class c_RotateToAction extends c_Action
{
	float finalAngle;
	float angularVelocity;
	c_IActionCallback callbackReceiver;
	int tween;
	int elapsedTime;
	float startAngle;
	float delta;
	int timeMs;
	
	public c_RotateToAction() 
	{
		this.finalAngle = 0.0000f;
		this.angularVelocity = 0.0000f;
		this.callbackReceiver = null;
		this.tween = 0;
		this.elapsedTime = 0;
		this.startAngle = 0.0000f;
		this.delta = 0.0000f;
		this.timeMs = 0;
	}
	
	public final void setupRotateTo(float angle, float velocity, c_IActionCallback callbackReceiver, int tweening)
	{
		this.finalAngle = bb_utilities.g_normalizeAngle(angle);
		this.angularVelocity = bb_math.g_Abs2(velocity / 1000.000f);
		this.callbackReceiver = callbackReceiver;
		this.tween = tweening;
	}
	
	public final c_RotateToAction m_RotateToAction_new(float angle, float velocity, c_IActionCallback callbackReceiver,
			int tweening)
	{
		super.m_Action_new();
		this.setupRotateTo(angle, velocity, callbackReceiver, tweening);
		return this;
	}
	
	public final c_RotateToAction m_RotateToAction_new2()
	{
		super.m_Action_new();
		return this;
	}
	
	@Override
	public final void p_onActivated(c_Node2d target)
	{
		int direction;
		
		this.elapsedTime = 0;
		this.startAngle = target.p_angle();
		this.delta = this.finalAngle - this.startAngle;
		// rotate the shorter way round
		if (this.delta > 180.000f || this.delta > -180.000f && this.delta < 0.000f)
			direction = -1;
		else
			direction = 1;
		// delta becomes the positive arc in the chosen direction, wrapping through 360. Example:
		// start 350 and final 10 give a raw delta of -340, direction 1 and an arc of 10 + (360 -
		// 350) = 20; start 10 and final 350 give direction -1 and the same arc of 20.
		if (direction == -1)
		{
			if (this.startAngle >= this.finalAngle)
				this.delta = this.startAngle - this.finalAngle;
			else
				this.delta = this.startAngle + (360.000f - this.finalAngle);
		}
		else if (this.startAngle <= this.finalAngle)
			this.delta = this.finalAngle - this.startAngle;
		else
			this.delta = this.finalAngle + (360.000f - this.startAngle);
		// Abs is needed because angularVelocity is overwritten with a signed speed below, and a
		// later activation reads it again.
		float v = bb_math.g_Abs2(this.angularVelocity);
		// For example, an arc of 20 at 0.09 per ms gives 222 ms.
		this.timeMs = (int) (this.delta / v);
		this.angularVelocity = direction * v;
		this.delta = direction * this.delta;
	}
	
	@Override
	public final boolean p_isDone(c_Node2d target, int dt)
	{
		if (this.elapsedTime >= this.timeMs)
		{
			target.p_setAngle(this.finalAngle);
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
		// Intermediate angles may leave 0..360, for example 350 rising to 370; the snap in
		// p_isDone then sets the normalized finalAngle.
		target.p_setAngle(bb_tweening.g_Tweening(this.tween, this.elapsedTime,
				this.startAngle, this.delta, this.timeMs));
	}
}
