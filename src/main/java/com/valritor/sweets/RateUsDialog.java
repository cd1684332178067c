package com.valritor.sweets;

class RateUsDialog extends ModalDialog
{
	Label msgLabel;
	NineSliceButton[] contentButtons;
	
	public RateUsDialog() 
	{
		msgLabel = null;
		contentButtons = new NineSliceButton[2];
	}
	
	@Override
	public final boolean	receiveInput()
	{
		// The base dialog gets first claim on input, so its own controls win over the content
		// buttons.
		if (super.receiveInput())
			return true;
		if (Input.TouchHit(0) != 0)
		{
			// Hides the dialog before firing the callback, so a callback that opens another dialog
			// is not covered by this one; consumes the touch on the first button hit.
			for (int i = 0; i < Std.length(this.contentButtons); i++)
			{
				if (this.contentButtons[i].containsPoint(Input.TouchX(0), Input.TouchY(0)))
				{
					Director.soundManager.playSound(GameGlobals.SOUND_FOR_UI_BUTTONS, -1, 1.000000f);
					this.
					show(false);
					this.
					callback.onButtonPressed(this, this.contentButtons[i].id);
					return true;
				}
			}
		}
		return false;
	}
	
	public final RateUsDialog init(float width, float height, String header, IDialogCallback callback, boolean showCloseButton)
	{
		super.init(width, height, header, callback, showCloseButton);
		float messageFontSize;
		String[] sngs;
		String[] buttonIds;
		String[] bkgByBtn;
		float diff = 0.0f;
		float h;
		int i;
		// Font size is 3.5% of the safe height, scaled by the multiplier and divided by the font's
		// native height.
		messageFontSize = UIGraphics.SAFE_HEIGHT() * 0.035000f * TextManager.FONT_HEIGHT_MULTIPLIER
				/ GameGlobals.thinFont.getFontHeight();
		String message = UIText.rateInvitationStart[Director.uiLanguageId];
		// Mode 0 offers a coin reward with the amount fixed at "25"; any other mode offers a plain
		// rating and also replaces the header.
		if (GameGlobals.ratingInvitationMode == 0)
			message += Utilities.formatString(UIText.rateInvitationWithCoins[Director.uiLanguageId],
					new String[]{"25"});
		else
		{
			message += UIText.rateInvitationFree[Director.uiLanguageId];
			this.
			setHeaderText(UIText.rate[Director.uiLanguageId]);
		}
		this.msgLabel = new Label().init(message, GameGlobals.thinFont,
				messageFontSize, 2, false, false, this.content.width() * 0.9000f, 0.0000f,
				"");
		this.
		msgLabel.setColor2(ImageManager.COLOR_BROWN_PLATE_RIM);
		this.
		content.
		addChild(this.msgLabel);
		sngs = new String[]{
				UIText.rate[Director.uiLanguageId], UIText.close[Director.uiLanguageId]};
		// Button order here must match sngs and bkgByBtn; the id at the same index is what the
		// callback receives.
		buttonIds = new String[]{"rate", "close"};
		bkgByBtn = new String[]{"images/btn_bg_red.png", "images/btn_bg_yellow.png"};
		float btnH = UIGraphics.SAFE_HEIGHT() * 0.085000f;
		// Buttons keep a 4:1 width to height ratio; if that is wider than 80% of the content,
		// width is capped and height shrunk to keep the ratio.
		float btnW = btnH / 0.250000f;
		if (btnW > this.content.width() * 0.800000f)
		{
			btnW = this.content.width() * 0.800000f;
			btnH = btnW * 0.250000f;
		}
		i = 0;
		while (i < Std.length(this.contentButtons))
		{
			this.contentButtons[i] = new NineSliceButton().init2(sngs[i],
					UiGraphics.boldFont, Std.emptyIntArray,
					Std.emptyIntArray,
					Director.imagePool.getCached(bkgByBtn[i], "", 1,
					Image.DefaultFlags), 44, 44, 46, 46, false, 0.500000f,
					0.800000f);
			this.contentButtons[i].setSize(btnW, btnH, true, true);
			// vertical gap shared by the label and the buttons
			diff = (this.content.height() - this.msgLabel.height()
					- this.contentButtons[i].height() * Std.length(this.contentButtons))
					/ (Std.length(this.contentButtons) + 2);
			// Button centre: label height, (i+2) gaps and the buttons above plus half of this one;
			// for i = 0 with the numbers above, 100+100+25 = 225.
			h = this.msgLabel.height() + (i + 2) * diff
					+ this.contentButtons[i].height() * (i + 0.500000f);
			this.contentButtons[i].setPosition(this.content.width() * 0.500000f, h);
			this.contentButtons[i].id = buttonIds[i];
			this.
			content.
			addChild(this.contentButtons[i]);
			i++;
		}
		// Placed after the loop because it needs the diff computed there; with no buttons diff
		// stays 0.
		this.
		msgLabel.setPosition(this.content.width() * 0.500000f,
				diff + this.msgLabel.height() * 0.500000f);
		return this;
	}
	
	public final RateUsDialog init2()
	{
		super.init2();
		return this;
	}
}
