package com.valritor.sweets;

class RotateAction extends Action
{
	float angularVelocity;
	boolean infinitely;
	int timeMs;
	IActionCallback callbackReceiver;
	int elapsedTime;
	float finalAngle;
	
	public RotateAction() 
	{
		this.angularVelocity = 0.0000f;
		this.infinitely = false;
		this.timeMs = 0;
		this.callbackReceiver = null;
		this.elapsedTime = 0;
		this.finalAngle = 0.0000f;
	}
	
	public final void setupRotation(float angularVelocity, float timeSeconds, IActionCallback callbackReceiver)
	{
		// Stored per millisecond so doStep can multiply directly by dt in ms.
		this.angularVelocity = angularVelocity / 1000.000f;
		this.timeMs = (int) (timeSeconds * 1000.000f);
		this.callbackReceiver = callbackReceiver;
	}
	
	public final RotateAction init(float velocity)
	{
		super.init();
		this.angularVelocity = velocity / 1000.000f;
		// Only this constructor makes the rotation endless; isDone then never finishes it.
		this.infinitely = true;
		return this;
	}
	
	public final RotateAction init2(float velocity, float timeSeconds)
	{
		super.init();
		this.setupRotation(velocity, timeSeconds, null);
		return this;
	}
	
	public final RotateAction init3(float velocity, float timeSeconds, IActionCallback callbackReceiver)
	{
		super.init();
		this.setupRotation(velocity, timeSeconds, callbackReceiver);
		return this;
	}
	
	public final RotateAction init4()
	{
		super.init();
		return this;
	}
	
	@Override
	public final void onActivated(Node2d target)
	{
		this.elapsedTime = 0;
		if (!this.infinitely)
			this.finalAngle = Utilities.normalizeAngle(target.angle() + this.angularVelocity * this.timeMs);
	}
	
	@Override
	public final boolean isDone(Node2d target, int dt)
	{
		if (this.infinitely)
			return false;
		if (this.elapsedTime >= this.timeMs)
		{
			// Snaps to the exact final angle, then chains the next action before the completion
			// callback.
			target.setAngle(this.finalAngle);
			if (this.
			nextAction() != null)
				this.
				nextNode().addAction(this.
				nextAction());
			if (this.callbackReceiver != null)
				this.callbackReceiver.onActionComplete(this, target);
			return true;
		}
		else
			return false;
	}
	
	@Override
	public final void doStep(Node2d target, int dt)
	{
		this.elapsedTime += dt;
		target.setAngle(target.angle() + this.angularVelocity * dt);
	}
}
