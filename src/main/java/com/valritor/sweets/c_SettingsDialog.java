/*
 * A modal settings dialog with an OK button, two volume sliders (sound and music) and a music
 * credit and license footer in its content area. Construction lays out the footer first, then
 * splits the space above it into two rows separated by three equal gaps, each row holding a label
 * above a slider. Showing the dialog copies the sound manager's current master volumes into the
 * sliders. While it is shown, slider input writes volumes and enabled flags back at once, and
 * releasing a slider saves them through the slider callback.
 */
package com.valritor.sweets;

	class c_SettingsDialog extends c_ModalDialog implements c_ISliderCallback
	{		
		c_Slider m_soundSlider = null;
		c_Slider m_musicSlider = null;
		//--------------------------------------------------------------------------------------------------------------
		public final c_Slider p_makeSlider(float w, float h)
		{
			// The track is h narrower than the slider, and its rim and cream centre are each 0.3h
			// tall in a 0.35h track, offset by 0.05h so a strip of each shows past the other.
			c_Node2d track = new c_Node2d().m_Node2d_new();
			track.p_setSize(w - h, h * 0.35f, true, true);
			c_RoundedRectangle rim = new c_RoundedRectangle();
			rim = rim.m_RoundedRectangle_new(track.p_width(), h * 0.3f, h * 0.15f, c_ImageManager.m_COLOR_BROWN_PLATE_RIM, false);
			rim.p_setAnchorPoint(0.5f, 0.0f);
			rim.p_setPosition(track.p_width() * 0.5f, 0.0f);
			track.p_addChild2(rim, -1);
			
			c_RoundedRectangle bg = new c_RoundedRectangle().m_RoundedRectangle_new(track.p_width(), h * 0.3f, h * 0.15f, c_ImageManager.m_COLOR_CREAM_PLATE_CENTER, false);
			bg.p_setAnchorPoint(0.5f, 1.0f);
			bg.p_setPosition(track.p_width() * 0.5f, track.p_height());
			track.p_addChild(bg);
			
			c_Sprite knob = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/pill_red.png", "", 1, c_Image.m_DefaultFlags));
			// The knob is scaled so its height equals the slider height h.
			knob.p_resizeBy2(h/knob.p_height(), true, true);
			// Passing 1 for the centre flag lets the knob centre travel to the track ends, and a
			// quarter of the knob height is used as extra touch padding around the knob.
			return new c_Slider().m_Slider_new(w, h, track, knob, 1, this, knob.p_height()*0.25f);
		}
		//--------------------------------------------------------------------------------------------------------------
		public final c_SettingsDialog m_SettingsDialog_new(float w, float h, c_IDialogCallback callback, boolean contentBg)
		{
			// The title text is chosen by the current UI language id.
			super.m_ModalDialog_new(w, h, c_UIText.m_settings[bb_director.g_uiLanguageId], callback, contentBg);		
			
			p_addButton("ok", new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png", "", 1, c_Image.m_DefaultFlags)));
			
			float safeHeight = c_UIGraphics.m_SAFE_HEIGHT();
			c_Label creditLabel = new c_Label().m_Label_new("\"Carefree\", Kevin MacLeod (incompetech.com)", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0, 0, "");			
			// The credit label takes the smaller of two factors, so it fits both the content width
			// and 6% of the safe height. For content 600 wide, a label 800 by 40 and a safe height
			// of 1000, the factors are 0.75 and 1.5, so 0.75 is used.
			creditLabel.p_resizeBy2(bb_math.g_Min2(m_content.p_width()/creditLabel.p_width(), safeHeight * 0.06f/creditLabel.p_height()), true, true);
			creditLabel.p_setAnchorPoint(0.5f, 1.0f);
			creditLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			m_content.p_addChild(creditLabel);
			
			// The scale argument makes the license text three quarters the height of the already
			// scaled credit label.
			c_Label licenseLabel = new c_Label().m_Label_new("Licensed under Creative Commons: By Attribution 3.0 http://creativecommons.org/licenses/by/3.0/", bb_uigraphics.g_smallFont, creditLabel.p_height() * 0.75f/bb_uigraphics.g_smallFont.p_GetFontHeight(), 2, false, false, m_content.p_width(), 0, "");
			licenseLabel.p_setAnchorPoint(0.5f, 1.0f);
			licenseLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			licenseLabel.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height());
			m_content.p_addChild(licenseLabel);			
			// The credit label is placed directly above the license, so this must follow the
			// license label's creation and sizing.
			creditLabel.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height() - licenseLabel.p_height());
			
			// Each row is 35% of 90% of the space above the credit label, and the rest splits into
			// three gaps (gap, row, gap, row, gap). With the credit top at 500, the usable space
			// is 450, mr is 157.5, mrs is 315 and ms is 45.
			float mr = (creditLabel.p_top() * 0.9f) * 0.35f;
			float mrs = mr * 2.0f;
			float ms = ((creditLabel.p_top() * 0.9f) - mrs)/3;
			
			//LABELS
			float labelScale = c_UIGraphics.m_SAFE_HEIGHT() * 0.035f;
			c_Label volumeLabel;
			
			//SLIDERS
			float sliderH = c_UIGraphics.m_SAFE_HEIGHT() * 0.085f * 0.75f;
			
			//Sound
			volumeLabel = new c_Label().m_Label_new(c_UIText.m_soundVolume[bb_director.g_uiLanguageId], bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0, 0, "");
			volumeLabel.p_resizeBy2(labelScale/volumeLabel.p_height(), true, true);
			volumeLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			volumeLabel.p_setAnchorPoint(0.5f, 0.0f);
			m_content.p_addChild(volumeLabel);
			
			m_soundSlider = this.p_makeSlider(m_content.p_width(), sliderH);
			m_soundSlider.p_setAnchorPoint(0.0f, 1.0f);
			m_content.p_addChild(m_soundSlider);
			
			// The offset centres the label-plus-slider pair in the first row, which spans ms to
			// ms+mr. The label is top-anchored and the slider bottom-anchored. With mr 157.5, a
			// slider 60 tall and a label 35 tall, the offset is 31.25, the label top sits at 76.25
			// and the slider bottom at 171.25.
			float centerOffset = (mr - (m_soundSlider.p_height() + volumeLabel.p_height())) * 0.5f;
			volumeLabel.p_setPosition(m_content.p_width() * 0.5f, ms + centerOffset);
			m_soundSlider.p_setPosition(0, ms + mr - centerOffset);
			
			
			//Music
			volumeLabel = new c_Label().m_Label_new(c_UIText.m_musicVolume[bb_director.g_uiLanguageId], bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0, 0, "");
			volumeLabel.p_resizeBy2(labelScale/volumeLabel.p_height(), true, true);
			volumeLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			volumeLabel.p_setAnchorPoint(0.5f, 0.0f);
			m_content.p_addChild(volumeLabel);
			
			m_musicSlider = this.p_makeSlider(m_content.p_width(), sliderH);
			m_musicSlider.p_setAnchorPoint(0.0f, 1.0f);
			m_content.p_addChild(m_musicSlider);
			
			centerOffset = (mr - (m_musicSlider.p_height() + volumeLabel.p_height())) * 0.5f;
			// The second row spans mr+2ms to 2mr+2ms, and the same centring is applied.
			volumeLabel.p_setPosition(m_content.p_width() * 0.5f, mr + ms * 2.0f + centerOffset);
			m_musicSlider.p_setPosition(0, mrs + ms * 2.0f - centerOffset);
			return this;
		}
		//--------------------------------------------------------------------------------------------------------------
		public final c_SettingsDialog m_SettingsDialog_new2()
		{
			super.m_ModalDialog_new2();
			return this;
		} 
		//--------------------------------------------------------------------------------------------------------------
		@Override public final void p_show(boolean doShow)
		{
			// Current volumes are loaded only when opening, so the sliders reflect changes made
			// elsewhere.
			if(doShow)
			{
				m_soundSlider.p_value2(bb_director.g_soundManager.p_masterSoundVolume2());
				m_musicSlider.p_value2(bb_director.g_soundManager.p_masterMusicVolume2());
			}
			super.p_show(doShow);
		}
		//--------------------------------------------------------------------------------------------------------------
		@Override public final boolean p_receiveInput()
		{
			// The base dialog gets first claim on input, so its buttons take precedence over the
			// sliders.
			if(super.p_receiveInput())
			{
				return true;
			}
			if(m_soundSlider.p_receiveInput())
			{
				// The volume is applied live on every slider move, and sound is enabled exactly
				// when the stored volume is above zero.
				bb_director.g_soundManager.p_masterSoundVolume(m_soundSlider.p_value());
				bb_director.g_soundManager.p_soundEnabled(bb_director.g_soundManager.p_masterSoundVolume2() > 0);
				return true;
			}
			if(m_musicSlider.p_receiveInput())
			{
				bb_director.g_soundManager.p_masterMusicVolume(m_musicSlider.p_value());
				bb_director.g_soundManager.p_musicEnabled(bb_director.g_soundManager.p_masterMusicVolume2() > 0);
				// Playback of the game music file is requested after each music slider change that
				// leaves music enabled, so raising the volume from zero brings the music back.
				if(bb_director.g_soundManager.p_musicEnabled2())
				{
					bb_director.g_soundManager.p_playMusic(GameGlobals.g_MUSIC_FILE, 1);
				}
				return true;
			}
			return false;
		}
		//--------------------------------------------------------------------------------------------------------------
		@Override public final void p_onSliderValueFinalized(c_Slider sender)
		{
			// Both sliders report here once, when a drag ends, so the volumes are saved per
			// gesture rather than on every move.
			bb_director.g_soundManager.p_saveMasterVolume();
			return;
		}
		//--------------------------------------------------------------------------------------------------------------
}
