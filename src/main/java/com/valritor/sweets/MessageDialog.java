package com.valritor.sweets;

class MessageDialog extends ModalDialog
{
	Label textLabel = null ;
	
	/**
	 * textLabel is created only in initMessageDialog, so calling this after initMessageDialog2
	 * alone dereferences null.
	 */
	public final void setMsg(String header, String text)
	{
		textLabel.setText(text, "");
		setHeaderText(header);
	}

	public final MessageDialog initMessageDialog(float width, float height,
			String msg, String btnText, DialogCallback cb, boolean contentBg)
	{
		// msg goes to the header ribbon, and btnText becomes the body label below.
		super.initModalDialog(width, height, msg, cb, contentBg);

		Sprite pButton = new Sprite().initSprite(Director.imagePool.getCached("images/btn_ok.png",
				"", 1, Image.defaultFlags) );
		this.addButton("ok", pButton);

		textLabel = new Label().initLabel(btnText,
				UiFonts.smallFont,
				UiGraphics.safeHeight() * 0.035f / UiFonts.smallFont.getFontHeight(),
				2, false, false, this.content.width(), 0, "");
		textLabel.setColor2(ImageManager.COLOR_BROWN_PLATE_RIM);
		textLabel.setPosition(this.content.width() * 0.5f, this.content.height() * 0.4f);
		this.content.addChild( textLabel );

		return this;
	}

	public final MessageDialog initMessageDialog2()
	{
		super.initModalDialog2();
		return this;
	}
}//end class MessageDialog
