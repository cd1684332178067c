/*
 * Draws a filled rounded rectangle from white sprites: two crossing rectangular strips plus one
 * circle per rounded corner, all tinted by one colour. With topCornersOnly, only the two top
 * corners are rounded and the bottom edge stays square. Children are placed in this node's local
 * space, with (0,0) at its top-left.
 */
package com.valritor.sweets;

class c_RoundedRectangle extends c_Node2d
{
	c_Sprite[] bg;
	c_Sprite[] circles;
	
	public c_RoundedRectangle() 
	{
		this.bg = new c_Sprite[2];
		this.circles = new c_Sprite[0];
	}
	
	public final c_RoundedRectangle m_RoundedRectangle_new(float width, float height, float radius, int[] color,
			boolean topCornersOnly)
	{
		super.m_Node2d_new();
		this.p_setSize(width, height, true, true);
		this.bg[0] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(
				"nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		// This strip leaves a radius-wide column at each side for the circles; e.g. width 100,
		// height 60, radius 10 gives an 80x60 strip.
		this.bg[0].p_setSize(width - 2 * radius, height, true, true);
		this.bg[0].p_setPosition(width * 0.500000f, height * 0.500000f);
		this.p_addChild(this.bg[0]);
		this.bg[1] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(
				"nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		if (topCornersOnly)
		{
			// Anchored at the bottom, this strip runs from y = radius down to the bottom edge,
			// which fills the bottom corners square.
			this.bg[1].p_setSize(width, height - radius, true, true);
			this.bg[1].p_setAnchorPoint(0.500000f, 1.000000f);
			this.bg[1].p_setPosition(width * 0.500000f, height);
		}
		else
		{
			this.bg[1].p_setSize(width, height - 2 * radius, true, true);
			this.bg[1].p_setPosition(width * 0.500000f, height * 0.500000f);
		}
		this.p_addChild(this.bg[1]);
		if (topCornersOnly)
			this.circles = new c_Sprite[2];
		else
			this.circles = new c_Sprite[4];
		// Corner order is top-left, top-right, bottom-right, bottom-left, so with only two circles
		// the loop uses just the top pair.
		float[] xOffset = new float[4];
		float[] yOffset = new float[4];
		xOffset[0] = radius;
		xOffset[1] = width - radius;
		xOffset[2] = width - radius;
		xOffset[3] = radius;
		yOffset[0] = radius;
		yOffset[1] = radius;
		yOffset[2] = height - radius;
		yOffset[3] = height - radius;
		for (int i = 0; i < bb_std_lang.length(this.circles); i++)
		{
			this.circles[i] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(
					"nuts_circle_white_256.png", "", 1,
					c_Image.m_DefaultFlags));
			this.circles[i].p_setSize(2 * radius, 2 * radius, true, true);
			this.circles[i].p_setPosition(xOffset[i], yOffset[i]);
			this.p_addChild(this.circles[i]);
		}
		this.p_setColor2(color);
		return this;
	}
	
	public final c_RoundedRectangle m_RoundedRectangle_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	
	@Override
	public final void p_setColor2(int[] color)
	{
		// Only 3-element colours other than white are applied; white or other lengths leave the
		// white sprites untinted.
		if (bb_std_lang.length(color) == 3 && !c_ArrayUtil2.m_areEqual(c_UIGraphics.m_COLOR_WHITE,
				color))
		{
			for (int i = 0; i < bb_std_lang.length(this.bg); i++)
				this.bg[i].p_setColor2(color);
			for (int i2 = 0; i2 < bb_std_lang.length(this.circles); i2++)
				this.circles[i2].p_setColor2(color);
		}
	}
}
