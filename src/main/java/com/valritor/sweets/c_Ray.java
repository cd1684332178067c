/*
 * Draws a dotted line between the edges of two circles using pooled dot nodes on a surface.
 * setStartPoint begins a new line and hides all dots; setEndPoint is ignored until a start exists,
 * then moves the end and rearranges the dots. Dots are only hidden, never removed, so a later,
 * longer line reuses them.
 */
package com.valritor.sweets;

class c_Ray
{
	c_Point startPoint;
	c_Point endPoint;
	c_ArrayList20 dots;
	c_Node2d surface;
	float dotSize;
	float dotStep;
	float startRadius;
	float endRadius;
	
	public c_Ray() 
	{
		startPoint = null;
		endPoint = null;
		dots = new c_ArrayList20().m_ArrayList_new();
		surface = null;
		dotSize = 0.0000f;
		dotStep = 0.0000f;
		startRadius = 0.0000f;
		endRadius = 0.0000f;
	}
	
	public final c_Ray m_Ray_new(c_Node2d surface, float dotSize, float dotStep)
	{
		this.surface = surface;
		this.dotSize = dotSize;
		this.dotStep = dotStep;
		return this;
	}
	
	public final c_Ray m_Ray_new2()
	{
		return this;
	}
	
	public final void reset()
	{
		int i = 0;
		
		this.startPoint = null;
		this.endPoint = null;
		
		while (i < this.dots.p_Size())
		{
			this.dots.p_Get2(i).p_visible2(false);
			i++;
		}
	}
	
	public final void setStartPoint(float x, float y, float radius)
	{
		this.reset();
		this.startPoint = new c_Point().m_Point_new2(x, y);
		this.startRadius = radius;
	}
	
	public final void arrangeDots()
	{
		int dotsUsed = 0;
		
		if (this.startPoint != null && this.endPoint != null)
		{
			float d = bb_utilities.g_distanceBetween(this.startPoint.m_x, this.startPoint.m_y,
					this.endPoint.m_x, this.endPoint.m_y);
			float dist = d - this.startRadius - this.endRadius;
			// Example: centres (0,0) and (100,0), both radii 10, dotStep 15: dist is 80, dotCount
			// is round(5.33) = 5, step is 16, and dots land at x = 10, 26, 42, 58, 74, 90.
			int dotCount = bb_utilities.g_round(dist / this.dotStep);
			float step = dist / dotCount;
			float dirX = (this.endPoint.m_x - this.startPoint.m_x) / d;
			float dirY = (this.endPoint.m_y - this.startPoint.m_y) / d;
			float dCurrX = this.startPoint.m_x + dirX * this.startRadius;
			float dCurrY = this.startPoint.m_y + dirY * this.startRadius;
			float dStepX = dirX * step;
			float dStepY = dirY * step;
			int i = 0;
			
			// The bound is inclusive because dotCount gaps need dotCount + 1 dots, with one on
			// each circle edge.
			while (i <= dotCount)
			{
				c_Dot dot;
				if (i < this.dots.p_Size())
				{
					dot = this.dots.p_Get2(i);
					dot.p_visible2(true);
				}
				else
				{
					// New dots become children of surface, so surface must have been set through
					// m_Ray_new.
					dot = new c_Dot().m_Dot_new(this.dotSize);
					this.dots.p_Add15(dot);
					this.surface.p_addChild(dot);
				}
				dot.p_setPosition(dCurrX, dCurrY);
				dCurrX += dStepX;
				dCurrY += dStepY;
				i++;
				dotsUsed++;
			}
		}
		
		// Hides dots left over from a longer line; with no end point dotsUsed is 0, so every dot
		// is hidden.
		for (int i2 = dotsUsed; i2 < this.dots.p_Size(); i2++)
			this.dots.p_Get2(i2).p_visible2(false);
	}
	
	public final void setEndPoint(float x, float y, float radius)
	{
		if (this.startPoint == null)
			return;
		if (this.endPoint == null)
			this.endPoint = new c_Point().m_Point_new2(x, y);
		else
		{
			this.endPoint.m_x = x;
			this.endPoint.m_y = y;
		}
		this.endRadius = radius;
		this.arrangeDots();
	}
}
