/*
 * Holds a rectangle as four float edges, all zero at first; set overwrites them and returns 0,
 * while init calls set and returns this so calls can be chained.
 */
package com.valritor.sweets;

class RectF
{
	float left;
	float top;
	float right;
	float bottom;
	
	public RectF() 
	{
		left = 0.0000f;
		top = 0.0000f;
		right = 0.0000f;
		bottom = 0.0000f;
	}
	
	public final int set(float left, float top, float right, float bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		return 0;
	}
	
	public final RectF init(float left, float top, float right, float bottom)
	{
		this.set(left, top, right, bottom);
		return this;
	}
	
	public final RectF init2()
	{
		return this;
	}
}
