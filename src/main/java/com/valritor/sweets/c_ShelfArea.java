/*
 * A fixed-size shelf strip: a cream background covering the top 95% of the height, a brown rim
 * over the bottom 10%, and a bold brown label centred on it. p_setText2 changes the label's text,
 * which needs m_wordLabel, so only the sized constructor produces a usable shelf.
 */
package com.valritor.sweets;

	class c_ShelfArea extends c_Node2d
	{
		c_Label m_wordLabel = null;
	
		public final c_ShelfArea m_ShelfArea_new(float w, float h)
		{
			super.m_Node2d_new();
			p_setSize(w, h, true, true);
			
			c_Sprite rim = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
			rim.p_setSize(w, h * 0.1f, true, true);
			// Bottom-anchoring at h puts the rim from 0.9h to h, overlapping the background
			// between 0.9h and 0.95h.
			rim.p_setAnchorPoint(0.5f, 1.0f);
			rim.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			rim.p_setPosition(w * 0.5f, h);
			p_addChild(rim);
			
			c_Sprite bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
			bg.p_setSize(w, h * 0.95f, true, true);
			bg.p_setColor2(c_ImageManager.m_COLOR_CREAM_SHELF_BG);
			bg.p_setAnchorPoint(0.5f, 0.0f);
			bg.p_setPosition(w * 0.5f, 0.0f);
			p_addChild(bg);
			
			m_wordLabel = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0, 0, "");
			// The label is scaled to 80% of the shelf height, measured while its text is still
			// empty.
			m_wordLabel.p_resizeBy2(h * 0.80f/m_wordLabel.p_height(), true, true);
			m_wordLabel.p_setPosition(w * 0.5f, h * 0.5f);
			m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			p_addChild(m_wordLabel);
			return this;
		}
		//-----------------------------------------------------------------------------------------------------------------------
		public final c_ShelfArea m_ShelfArea_new2()
		{
			// No children or label are created here, so p_setText2 on a shelf built this way has
			// no label to update.
			super.m_Node2d_new();
			return this;
		}
		//-----------------------------------------------------------------------------------------------------------------------
		public final void p_setText2(String word)
		{
			m_wordLabel.p_setText(word, "");
		}
		//-----------------------------------------------------------------------------------------------------------------------
}
