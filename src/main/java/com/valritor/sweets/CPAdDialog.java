/*
 * Builds a modal ad dialog with a red install button at the bottom of the content, the ad text
 * centred above it and a faded "remind" label hanging below the content. Touch handling closes the
 * dialog and reports which control was hit to the callback by a string key.
 */
package com.valritor.sweets;

class c_CPAdDialog extends c_ModalDialog {

	// Controls.
	c_NineSliceButton downloadButton = null;
	c_Label textLabel = null;
	c_Label pauseButton = null;


	// Constructor.
	public final c_CPAdDialog m_CPAdDialog_new(float width, float height, String title, String text, c_IDialogCallback callback, boolean contentBg) {
		super.m_ModalDialog_new(width, height, title, callback, contentBg);
		// Download button.
		downloadButton = new c_NineSliceButton();
		downloadButton.m_NineSliceButton_new2(c_UIText.m_install[bb_director.g_uiLanguageId], bb_uigraphics.g_boldFont,
				bb_std_lang.emptyIntArray, bb_std_lang.emptyIntArray,
				bb_director.g_imagePool.p_getCached("images/btn_bg_red.png", "", 1, c_Image.m_DefaultFlags), 44, 44, 46, 46,
				false, 0.5f, 0.8f);
		// The scale is the smaller of two ratios, so the button keeps its aspect and is at most
		// 8.5% of the safe height tall and 80% of the content width wide; ratios of 0.5 and 0.7
		// give a scale of 0.5.
		downloadButton.p_resizeBy2(bb_math.g_Min2((0.085f * c_UIGraphics.m_SAFE_HEIGHT()) / downloadButton.p_height(), (0.8f * m_content.p_width()) / downloadButton.p_width()), true, true);
		downloadButton.p_setAnchorPoint(0.5f, 1.0f);
		// With the anchor at (0.5, 1.0) this point is the button's bottom-centre, set half the
		// button's height short of the content height.
		downloadButton.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height() - 0.5f * downloadButton.p_height());
		m_content.p_addChild(downloadButton);

		// Ad text.
		float textHeight = (0.035f * c_UIGraphics.m_SAFE_HEIGHT() * bb_textmanager.g_FONT_HEIGHT_MULTIPLIER) / bb_uigraphics.g_smallFont.p_GetFontHeight();
		textLabel = new c_Label();
		textLabel.m_Label_new(text, bb_uigraphics.g_smallFont, textHeight, 2, false, false, m_content.p_width(), 0.0f,  "");
		// Centres the text halfway between the content origin and the button's top.
		textLabel.p_setPosition(m_content.p_width() * 0.5f, downloadButton.p_top() * 0.5f);
		textLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		m_content.p_addChild(textLabel);

		// Pause button.
		textHeight = (0.035f * c_UIGraphics.m_SAFE_HEIGHT() * bb_textmanager.g_FONT_HEIGHT_MULTIPLIER) / bb_uigraphics.g_boldFont.p_GetFontHeight();
		pauseButton = new c_Label();
		pauseButton.m_Label_new(c_UIText.m_remind[bb_director.g_uiLanguageId], bb_uigraphics.g_boldFont, textHeight, 2, false, false, m_content.p_width(), 0.0f,  "");
		pauseButton.p_setAnchorPoint(0.5f, 0.0f);
		// The anchor is at the label's top, so the label hangs below the content's bottom edge.
		pauseButton.p_setPosition(m_content.p_width() * 0.5f, m_content.p_height());
		pauseButton.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		pauseButton.p_setAlpha(0.9f, true);
		m_content.p_addChild(pauseButton);

		return this;
	}


	// Constructor.
	public final c_CPAdDialog m_CPAdDialog_new2() {
		super.m_ModalDialog_new2();
		return this;
	}


	// Sets the label text.
	public final void p_setText2(String text) {
		// Needs the controls from m_CPAdDialog_new, since m_CPAdDialog_new2 leaves textLabel null.
		textLabel.p_setText(text, "");
	}


	// Returns true if input was detected.
	@Override
	public final boolean p_receiveInput() {
		// Base dialog input wins; the buttons are tested only if it consumed nothing.
		if (super.p_receiveInput())
			return true;

		// Check buttons.
		if (bb_input.g_TouchHit(0) != 0) {
			if (downloadButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS, -1, 1.0f);
				// The dialog is hidden before the callback runs, so the receiver sees it closed.
				p_show(false);
				m_callback.p_onButtonPressed(this, "install");
				return true;
			}
			if (pauseButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS, -1, 1.0f);
				p_show(false);
				m_callback.p_onButtonPressed(this, "pause ad");
				return true;
			}
		}

		return false;
	}
}
