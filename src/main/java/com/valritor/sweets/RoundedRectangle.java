package com.valritor.sweets;

/**
 * Rounded rectangle drawn as two crossing rectangles plus one circle per rounded corner.
 */
class RoundedRectangle extends Node2d
{
	Sprite[] bg;
	Sprite[] circles;
	
	public RoundedRectangle() 
	{
		this.bg = new Sprite[2];
		this.circles = new Sprite[0];
	}
	
	public final RoundedRectangle init(float width, float height, float radius, int[] color,
			boolean topCornersRadius)
	{
		super.init();
		this.setSize(width, height, true, true);
		this.bg[0] = new Sprite().init(Director.imagePool.getCached(
				"nuts_square_white_16.png", "", 1, Image.DefaultFlags));
		// The narrower full-height strip fills between the left and right corner circles.
		this.bg[0].setSize(width - 2 * radius, height, true, true);
		this.bg[0].setPosition(width * 0.500000f, height * 0.500000f);
		this.addChild(this.bg[0]);
		this.bg[1] = new Sprite().init(Director.imagePool.getCached(
				"nuts_square_white_16.png", "", 1, Image.DefaultFlags));
		if (topCornersRadius)
		{
			// With only top corners rounded, the wide strip is anchored at the bottom edge,
			// covering everything below the top circles.
			this.bg[1].setSize(width, height - radius, true, true);
			this.bg[1].setAnchorPoint(0.500000f, 1.000000f);
			this.bg[1].setPosition(width * 0.500000f, height);
		}
		else
		{
			this.bg[1].setSize(width, height - 2 * radius, true, true);
			this.bg[1].setPosition(width * 0.500000f, height * 0.500000f);
		}
		this.addChild(this.bg[1]);
		// Two circles for top corners only; the offsets list the top pair first so the loop picks
		// them.
		if (topCornersRadius)
			this.circles = new Sprite[2];
		else
			this.circles = new Sprite[4];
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
		for (int i = 0; i < Std.length(this.circles); i++)
		{
			this.circles[i] = new Sprite().init(Director.imagePool.getCached(
					"nuts_circle_white_256.png", "", 1,
					Image.DefaultFlags));
			this.circles[i].setSize(2 * radius, 2 * radius, true, true);
			this.circles[i].setPosition(xOffset[i], yOffset[i]);
			this.addChild(this.circles[i]);
		}
		this.setColor2(color);
		return this;
	}
	
	public final RoundedRectangle init2()
	{
		super.init();
		return this;
	}
	
	@Override
	public final void setColor2(int[] color)
	{
		// Only a three-component colour other than white is applied; white keeps the sprites' own
		// colour.
		if (Std.length(color) == 3 && !ArrayUtil2.areEqual(UIGraphics.COLOR_WHITE,
				color))
		{
			for (int i = 0; i < Std.length(this.bg); i++)
				this.bg[i].setColor2(color);
			for (int i2 = 0; i2 < Std.length(this.circles); i2++)
				this.circles[i2].setColor2(color);
		}
	}
}
