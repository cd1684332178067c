/*
 * Turns a node at a fixed speed, either forever or for a set time that ends exactly on a
 * precomputed angle. Speeds are given per second and kept per millisecond to match dt. When the
 * rotation is timed, p_isDone snaps the node to finalAngle, hands any chained action to its node
 * and then calls the callback.
 */
package com.valritor.sweets;

class c_RotateAction extends c_Action
{
	float angularVelocity;
	boolean infinitely;
	int timeMs;
	c_IActionCallback callbackReceiver;
	int elapsedTime;
	float finalAngle;
	
	public c_RotateAction() 
	{
		this.angularVelocity = 0.0000f;
		this.infinitely = false;
		this.timeMs = 0;
		this.callbackReceiver = null;
		this.elapsedTime = 0;
		this.finalAngle = 0.0000f;
	}
	
	public final void setupRotation(float angularVelocity, float timeSeconds, c_IActionCallback callbackReceiver)
	{
		this.angularVelocity = angularVelocity / 1000.000f;
		// Truncates to whole milliseconds, so 1.2345 s becomes 1234.
		this.timeMs = (int) (timeSeconds * 1000.000f);
		this.callbackReceiver = callbackReceiver;
	}
	
	public final c_RotateAction m_RotateAction_new(float velocity)
	{
		super.m_Action_new();
		this.angularVelocity = velocity / 1000.000f;
		this.infinitely = true;
		return this;
	}
	
	public final c_RotateAction m_RotateAction_new2(float velocity, float timeSeconds)
	{
		super.m_Action_new();
		this.setupRotation(velocity, timeSeconds, null);
		return this;
	}
	
	public final c_RotateAction m_RotateAction_new3(float velocity, float timeSeconds, c_IActionCallback callbackReceiver)
	{
		super.m_Action_new();
		this.setupRotation(velocity, timeSeconds, callbackReceiver);
		return this;
	}
	
	/**
	 * With these defaults timeMs is 0 and infinitely is false, so the first p_isDone ends the
	 * action.
	 */
	public final c_RotateAction m_RotateAction_new4()
	{
		super.m_Action_new();
		return this;
	}
	
	@Override
	public final void p_onActivated(c_Node2d target)
	{
		this.elapsedTime = 0;
		if (!this.infinitely)
			this.finalAngle = bb_utilities.g_normalizeAngle(target.p_angle() + this.angularVelocity * this.timeMs);
	}
	
	@Override
	public final boolean p_isDone(c_Node2d target, int dt)
	{
		// An endless rotation never finishes, so it never chains an action or calls back.
		if (this.infinitely)
			return false;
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
		// Each tick adds speed times dt; the snap in p_isDone removes any overshoot from the last
		// step.
		this.elapsedTime += dt;
		target.p_setAngle(target.p_angle() + this.angularVelocity * dt);
	}
}
