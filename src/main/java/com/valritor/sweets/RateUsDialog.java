/*
 * Shows a modal prompt asking the player to rate the game, with a message and two stacked buttons.
 * The constructor builds a wrapped message label and then the buttons, spacing them with equal
 * vertical gaps. When a touch lands on a button, p_receiveInput plays the UI sound, hides the
 * dialog and passes that button's id to the callback.
 */
package com.valritor.sweets;

class c_RateUsDialog extends c_ModalDialog
{
	c_Label msgLabel;
	c_NineSliceButton[] contentButtons;
	
	public c_RateUsDialog() 
	{
		msgLabel = null;
		contentButtons = new c_NineSliceButton[2];
	}
	
	@Override
	public final boolean	p_receiveInput()
	{
		// The base dialog gets the input first; if it consumes it, the buttons are not tested.
		if (super.p_receiveInput())
			return true;
		// Only a new touch on finger 0 is tested, so holding a finger down does not press again.
		if (bb_input.g_TouchHit(0) != 0)
		{
			for (int i = 0; i < bb_std_lang.length(this.contentButtons); i++)
			{
				if (this.contentButtons[i].p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0)))
				{
					bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS, -1, 1.000000f);
					// The dialog is hidden before the callback runs, so a callback that opens
					// another dialog does not end up under this one.
					this.
					p_show(false);
					this.
					m_callback.p_onButtonPressed(this, this.contentButtons[i].m_id);
					return true;
				}
			}
		}
		return false;
	}
	
	public final c_RateUsDialog m_RateUsDialog_new(float width, float height, String header, c_IDialogCallback callback, boolean contentBg)
	{
		super.m_ModalDialog_new(width, height, header, callback, contentBg);
		float messageFontSize;
		String[] buttonTexts;
		String[] buttonIds;
		String[] bkgByBtn;
		float diff = 0.0f;
		float buttonY;
		int i;
		// Font size is a fixed share of the safe screen height, scaled by the thin font's own
		// height so that any font gives the same visual size.
		messageFontSize = c_UIGraphics.m_SAFE_HEIGHT() * 0.035000f * bb_textmanager.g_FONT_HEIGHT_MULTIPLIER
				/ GameGlobals.g_thinFont.p_GetFontHeight();
		String message = c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		// In mode 0 the coin reward text is appended with 25 filled in; any other mode uses the
		// free-rating text and also sets the header to the rate text.
		if (GameGlobals.g_ratingInvitationMode == 0)
			message += bb_utilities.g_formatString(c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId],
					new String[]{"25"});
		else
		{
			message += c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			this.
			p_setHeaderText(c_UIText.m_rate[bb_director.g_uiLanguageId]);
		}
		this.msgLabel = new c_Label().m_Label_new(message, GameGlobals.g_thinFont,
				messageFontSize, 2, false, false, this.m_content.p_width() * 0.9000f, 0.0000f,
				"");
		this.
		msgLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		this.
		m_content.
		p_addChild(this.msgLabel);
		buttonTexts = new String[]{
				c_UIText.m_rate[bb_director.g_uiLanguageId], c_UIText.m_close[bb_director.g_uiLanguageId]};
		// Button order here must match buttonTexts and bkgByBtn; the id at the same index is what the
		// callback receives.
		buttonIds = new String[]{"rate", "close"};
		bkgByBtn = new String[]{"images/btn_bg_red.png", "images/btn_bg_yellow.png"};
		float btnH = c_UIGraphics.m_SAFE_HEIGHT() * 0.085000f;
		// Buttons keep a 4:1 width-to-height ratio.
		float btnW = btnH / 0.250000f;
		// If a 4:1 button would be wider than 80% of the content, the width is clamped and the
		// height is recomputed to keep the ratio.
		if (btnW > this.m_content.p_width() * 0.800000f)
		{
			btnW = this.m_content.p_width() * 0.800000f;
			btnH = btnW * 0.250000f;
		}
		// Worked layout: content height 400, label 100, two buttons of 50 give diff =
		// (400-100-100)/4 = 50, so button 0 is centred at 100+100+25 = 225 and button 1 at
		// 100+150+75 = 325, which leaves a 50 gap at the bottom.
		i = 0;
		while (i < bb_std_lang.length(this.contentButtons))
		{
			this.contentButtons[i] = new c_NineSliceButton().m_NineSliceButton_new2(buttonTexts[i],
					bb_uigraphics.g_boldFont, bb_std_lang.emptyIntArray,
					bb_std_lang.emptyIntArray,
					bb_director.g_imagePool.p_getCached(bkgByBtn[i], "", 1,
					c_Image.m_DefaultFlags), 44, 44, 46, 46, false, 0.500000f,
					0.800000f);
			this.contentButtons[i].p_setSize(btnW, btnH, true, true);
			// vertical gap shared by the label and the buttons
			diff = (this.m_content.p_height() - this.msgLabel.p_height()
					- this.contentButtons[i].p_height() * bb_std_lang.length(this.contentButtons))
					/ (bb_std_lang.length(this.contentButtons) + 2);
			// Button centre: label height, (i+2) gaps and the buttons above plus half of this one.
			buttonY = this.msgLabel.p_height() + (i + 2) * diff
					+ this.contentButtons[i].p_height() * (i + 0.500000f);
			this.contentButtons[i].p_setPosition(this.m_content.p_width() * 0.500000f, buttonY);
			this.contentButtons[i].m_id = buttonIds[i];
			this.
			m_content.
			p_addChild(this.contentButtons[i]);
			i++;
		}
		// diff keeps its value from the last loop pass, which equals every other pass because all
		// buttons share a height; with the numbers above the label is centred at 50+50 = 100.
		this.
		msgLabel.p_setPosition(this.m_content.p_width() * 0.500000f,
				diff + this.msgLabel.p_height() * 0.500000f);
		return this;
	}
	
	public final c_RateUsDialog m_RateUsDialog_new2()
	{
		super.m_ModalDialog_new2();
		return this;
	}
}
