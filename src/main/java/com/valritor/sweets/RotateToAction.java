package com.valritor.sweets;

class RotateToAction extends Action
{
	float finalAngle;
	float angularVelocity;
	IActionCallback callbackReceiver;
	int tween;
	int elapsedTime;
	float startAngle;
	float delta;
	int timeMs;
	
	public RotateToAction() 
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
	
	public final void setupRotateTo(float angle, float velocity, IActionCallback callbackReceiver, int tweening)
	{
		this.finalAngle = Utilities.normalizeAngle(angle);
		this.angularVelocity = MathUtils.Abs2(velocity / 1000.000f);
		this.callbackReceiver = callbackReceiver;
		this.tween = tweening;
	}
	
	public final RotateToAction init(float angle, float velocity, IActionCallback callbackReceiver,
			int tweening)
	{
		super.init();
		this.setupRotateTo(angle, velocity, callbackReceiver, tweening);
		return this;
	}
	
	public final RotateToAction init2()
	{
		super.init();
		return this;
	}
	
	@Override
	public final void onActivated(Node2d target)
	{
		int direction;
		
		this.elapsedTime = 0;
		this.startAngle = target.angle();
		// Both angles are assumed normalized to 0..360; a start of 350 and final of 10 gives delta
		// -340, so it turns +20 through 360.
		this.delta = this.finalAngle - this.startAngle;
		// rotate the shorter way round
		if (this.delta > 180.000f || this.delta > -180.000f && this.delta < 0.000f)
			direction = -1;
		else
			direction = 1;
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
		float v = MathUtils.Abs2(this.angularVelocity);
		// Duration follows from distance over speed: 90 degrees at 0.18 deg/ms is 500 ms. A zero
		// velocity divides by zero.
		this.timeMs = (int) (this.delta / v);
		this.angularVelocity = direction * v;
		// The sign moves into delta so the tween runs from startAngle in the chosen direction.
		this.delta = direction * this.delta;
	}
	
	@Override
	public final boolean isDone(Node2d target, int dt)
	{
		if (this.elapsedTime >= this.timeMs)
		{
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
		target.setAngle(Tweening.Tweening(this.tween, this.elapsedTime,
				this.startAngle, this.delta, this.timeMs));
	}
}
