package com.valritor.sweets;

/**
 * Dotted line between two points, reusing Dot nodes on the surface instead of removing them.
 */
class Ray
{
	Point startPoint;
	Point endPoint;
	ArrayList20 dots;
	Node2d surface;
	float dotSize;
	float dotStep;
	float startRadius;
	float endRadius;
	
	public Ray() 
	{
		startPoint = null;
		endPoint = null;
		dots = new ArrayList20().init();
		surface = null;
		dotSize = 0.0000f;
		dotStep = 0.0000f;
		startRadius = 0.0000f;
		endRadius = 0.0000f;
	}
	
	public final Ray init(Node2d surface, float dotSize, float dotStep)
	{
		this.surface = surface;
		this.dotSize = dotSize;
		this.dotStep = dotStep;
		return this;
	}
	
	public final Ray init2()
	{
		return this;
	}
	
	/**
	 * Hides every dot and clears both points; the dots stay attached for later reuse.
	 */
	public final void reset()
	{
		int i = 0;
		
		this.startPoint = null;
		this.endPoint = null;
		
		while (i < this.dots.size())
		{
			this.dots.get2(i).visible2(false);
			i++;
		}
	}
	
	public final void setStartPoint(float x, float y, float radius)
	{
		this.reset();
		this.startPoint = new Point().init2(x, y);
		this.startRadius = radius;
	}
	
	public final void arrangeDots()
	{
		int dotsUsed = 0;
		
		// The ends are pulled in by each radius, so dots run only over the gap between the two
		// circles.
		if (this.startPoint != null && this.endPoint != null)
		{
			float d = Utilities.distanceBetween(this.startPoint.x, this.startPoint.y,
					this.endPoint.x, this.endPoint.y);
			float dist = d - this.startRadius - this.endRadius;
			// If the gap rounds to zero dots, step divides by zero; if d is zero the direction is
			// undefined.
			int dotCount = Utilities.round(dist / this.dotStep);
			float step = dist / dotCount;
			float dirX = (this.endPoint.x - this.startPoint.x) / d;
			float dirY = (this.endPoint.y - this.startPoint.y) / d;
			float dCurrX = this.startPoint.x + dirX * this.startRadius;
			float dCurrY = this.startPoint.y + dirY * this.startRadius;
			float dStepX = dirX * step;
			float dStepY = dirY * step;
			int i = 0;
			
			// The range is inclusive, so dotCount+1 dots are placed, the last landing on the end
			// circle's edge.
			while (i <= dotCount)
			{
				Dot dot;
				if (i < this.dots.size())
				{
					dot = this.dots.get2(i);
					dot.visible2(true);
				}
				else
				{
					dot = new Dot().init(this.dotSize);
					this.dots.add15(dot);
					this.surface.addChild(dot);
				}
				dot.setPosition(dCurrX, dCurrY);
				dCurrX += dStepX;
				dCurrY += dStepY;
				i++;
				dotsUsed++;
			}
		}
		
		// Hides leftover dots from a previous, longer arrangement.
		for (int i2 = dotsUsed; i2 < this.dots.size(); i2++)
			this.dots.get2(i2).visible2(false);
	}
	
	public final void setEndPoint(float x, float y, float radius)
	{
		// An end point without a start point is ignored.
		if (this.startPoint == null)
			return;
		if (this.endPoint == null)
			this.endPoint = new Point().init2(x, y);
		else
		{
			this.endPoint.x = x;
			this.endPoint.y = y;
		}
		this.endRadius = radius;
		this.arrangeDots();
	}
}
