/*
 * Turns the modal dialog into a one-button message box: the base constructor builds the frame,
 * this adds an "ok" button and a text label in the content area, and p_setMsg later swaps the
 * header and the text.
 */
package com.valritor.sweets;

class c_MessageDialog extends c_ModalDialog
{
	c_Label textLabel = null ;
	
	/**
	 * textLabel is created only in m_MessageDialog_new, so calling this after m_MessageDialog_new2
	 * alone dereferences null.
	 */
	public final void p_setMsg(String header, String text)
	{
		textLabel.p_setText(text, "");
		p_setHeaderText(header);
	}

	public final c_MessageDialog m_MessageDialog_new(float width, float height,
			String header, String text, c_IDialogCallback cb, boolean contentBg)
	{
		super.m_ModalDialog_new(width, height, header, cb, contentBg);

		c_Sprite pButton = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png",
				"", 1, c_Image.m_DefaultFlags) );
		this.p_addButton("ok", pButton);

		// The scale argument sets the text height to 3.5% of the safe height: with a safe height
		// of 1000 and a font height of 20 it is 35 / 20 = 1.75.
		textLabel = new c_Label().m_Label_new(text,
				bb_uigraphics.g_smallFont,
				c_UIGraphics.m_SAFE_HEIGHT() * 0.035f / bb_uigraphics.g_smallFont.p_GetFontHeight(),
				2, false, false, this.m_content.p_width(), 0, "");
		textLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		textLabel.p_setPosition(this.m_content.p_width() * 0.5f, this.m_content.p_height() * 0.4f);
		this.m_content.p_addChild( textLabel );

		return this;
	}

	public final c_MessageDialog m_MessageDialog_new2()
	{
		super.m_ModalDialog_new2();
		return this;
	}
}//end class MessageDialog
