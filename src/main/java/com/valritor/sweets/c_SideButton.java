/*
 * A side button of type 0 (shuffle) or 1 (hint, with a coin icon showing the hint cost). The
 * constructor picks a layout from the device aspect ratio: wider screens get an embossed oval with
 * the icon at one end and text beside it, and others stack the icon above a caption. A separate
 * hit-test node covers icon and text, and p_receiveInput reports whether a new touch landed in it.
 * p_setHintCostFor updates the cost text and refits it to the icon.
 */
package com.valritor.sweets;

	class c_SideButton extends c_Node2d implements c_IUserInputReceiver
	{		
		int m_type = 0; //shuffle, hint
		/**
		 * The entry is picked by m_type: index 0 for shuffle, 1 for hint.
		 */
		String[] m_bgImageId = new String[]{"images/placeholder_white.png", "images/coin_flat.png"};
		c_Sprite m_icon = null;
		c_Label m_costLabel = null;
		
		c_Node2d m_hitTestArea = null; // Image could be large so we make a custom area for touch hit test
	
		//----------------------------------------------------------------------------------------------
		public final void p_setHintCostFor(int scoredWordCount)
		{
			// Only hint buttons create m_costLabel, so other types return before touching it.
			if(m_type != 1)
			{
				return;
			}
			m_costLabel.p_setText(String.valueOf(c_Data.m_getLetterCost(scoredWordCount)), "");
			// The cost is fitted within half the icon height and 75% of its width. For an icon 100
			// by 100 and a label 120 wide and 40 tall, the factors are 1.25 and 0.625, so 0.625 is
			// used.
			float s = bb_math.g_Min2(m_icon.p_height() * 0.5f/m_costLabel.p_height(), m_icon.p_width() * 0.75f/m_costLabel.p_width());			
			m_costLabel.p_resizeBy2(s, true, true);
		}
		//-----------------------------------------------------------------------------------------------
		public final c_SideButton m_SideButton_new(int type, float w, float h)
		{
			super.m_Node2d_new();
			this.m_type = type;
			p_setSize(w, h, true, true);
			// The float cast avoids integer division. 768/1024 is 0.75, which chooses the oval
			// layout, while 720/1280 is 0.5625, which chooses the stacked one.
			boolean largeOval = ((float) bb_app.g_DeviceWidth() / bb_app.g_DeviceHeight() > 0.74f);
			
			m_icon = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(m_bgImageId[m_type], "", 1, c_Image.m_DefaultFlags));
			p_addChild(m_icon);
			
			c_Label text = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0, 0, "");
			text.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			p_addChild(text);
			
			if(m_type == 0)
			{
				c_Sprite shuffleIcon = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/icon_shuffle.png", "", 1, c_Image.m_DefaultFlags));
				shuffleIcon.p_resizeBy2(m_icon.p_width() * 0.75f/shuffleIcon.p_width(), true, true);
				shuffleIcon.p_setPosition(m_icon.p_width() * 0.5f, m_icon.p_height() * 0.5f);
				m_icon.p_addChild(shuffleIcon);				
				text.p_setText(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][2], "");
			}
			else if(m_type == 1)
			{				
				m_costLabel = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0, 0, "");
				// The initial cost is for zero scored words, and the label is fitted before the
				// icon is resized for the layout below.
				p_setHintCostFor(0);
				m_costLabel.p_setPosition(m_icon.p_width() * 0.45f, m_icon.p_height() * 0.47f);
				m_icon.p_addChild(m_costLabel);
				text.p_setText(c_UIText.m_hint[bb_director.g_uiLanguageId].toUpperCase(), "");
			}			
			//Touch test
			m_hitTestArea = new c_Node2d().m_Node2d_new();
			p_addChild(m_hitTestArea);
			
			if(largeOval)
			{
				c_Sprite bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_oval_embossed.png", "", 1, c_Image.m_DefaultFlags));
				// The oval fits within 85% of both the button width and height.
				bg.p_resizeBy2(bb_math.g_Min2(h * 0.85f/bg.p_height(), w * 0.85f/bg.p_width()), true, true);
				bg.p_setPosition(w * 0.5f, h * 0.5f);
				p_addChild2(bg, -1);
				
				// The icon is 1.2 times the oval height, so it overhangs the oval edges.
				m_icon.p_resizeBy2((bg.p_height() * 1.2f)/m_icon.p_height(), true, true);
				// The text fits within 60% of the oval height and 85% of the oval width left
				// beside the icon.
				text.p_resizeBy2(bb_math.g_Min2((bg.p_height() * 0.6f)/text.p_height(), ((bg.p_width() - m_icon.p_width()) * 0.85f)/text.p_width()), true, true);
				
				if(m_type == 0)
				{
					// Shuffle puts the icon at the oval's left end, with the text just left of the
					// midpoint of the remaining space.
					m_icon.p_setPosition(bg.p_left() + bg.p_height() * 0.5f, h * 0.5f);
					text.p_setPosition((m_icon.p_right() + bg.p_right()) * 0.48f, h * 0.52f);
				}
				else if(m_type == 1)
				{
					// Hint mirrors this, with the icon at the right end and the text in the space
					// to its left.
					m_icon.p_setPosition(bg.p_right() - bg.p_height() * 0.5f, h * 0.5f);
					text.p_setPosition((bg.p_left() + m_icon.p_left()) * 0.54f, h * 0.52f);
				}
				m_hitTestArea.p_setSize(bg.p_width(), m_icon.p_height(), true, true);
				m_hitTestArea.p_setPosition(bg.p_x(), bg.p_y());
			}
			else
			{				
				m_icon.p_resizeBy2(h * 0.75f/m_icon.p_height(), true, true);
				m_icon.p_setPosition(w * 0.5f, m_icon.p_height() * 0.5f);
				
				text.p_resizeBy2(h * 0.22f/text.p_height(), true, true);
				text.p_setAnchorPoint(0.5f, 1.0f);
				text.p_setPosition(w * 0.5f, h);

				// Touch test area
				m_hitTestArea.p_setSize(bb_math.g_Max2(m_icon.p_width(), text.p_width()), text.p_bottom() - m_icon.p_top(), true, true);
				m_hitTestArea.p_setAnchorPoint(0.5f, 0.0f);
				m_hitTestArea.p_setPosition(w * 0.5f, m_icon.p_top());
			}			
			return this;
		}
		//----------------------------------------------------------------------------------------------
		public final c_SideButton m_SideButton_new2()
		{
			super.m_Node2d_new();
			return this;
		}		
		//----------------------------------------------------------------------------------------------
		@Override public final boolean p_receiveInput()
		{
			boolean acceptInput = false;
			// Only a new touch this frame counts; a held finger does not trigger the button again.
			if (bb_input.g_TouchHit(0) != 0)
			{				
				acceptInput = m_hitTestArea.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0));
			}
			return acceptInput;
		}
		//----------------------------------------------------------------------------------------------
}
