package com.valritor.sweets;

/**
 * One glyph of a c_BitmapFont: its part of the page image (null for an empty glyph such as the
 * space), where that part sits relative to the pen, and how far the pen then moves.
 */
class c_BitmapChar{
	c_Image m_image=null;
	float m_xOffset=.0f;
	float m_yOffset=.0f;
	float m_xAdvance=.0f;
	/**
	 * t_image may be null; drawing then skips it but still advances the pen.
	 */
	public final c_BitmapChar m_BitmapChar_new(c_Image t_image,float t_xOffset,float t_yOffset,float t_xAdvance){
		this.m_image=t_image;
		this.m_xOffset=t_xOffset;
		this.m_yOffset=t_yOffset;
		this.m_xAdvance=t_xAdvance;
		return this;
	}
}
