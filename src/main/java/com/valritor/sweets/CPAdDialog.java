package com.valritor.sweets;

class CPAdDialog extends ModalDialog {

	// Controls.
	NineSliceButton downloadButton = null;
	Label textLabel = null;
	Label pauseButton = null;


	// Constructor.
	public final CPAdDialog init(float width, float height, String title, String text, IDialogCallback callback, boolean isAlert) {
		super.init(width, height, title, callback, isAlert);
		// Download button.
		downloadButton = new NineSliceButton();
		downloadButton.init2(UIText.install[Director.uiLanguageId], UIGraphicsState.boldFont,
				StdLang.emptyIntArray, StdLang.emptyIntArray,
				Director.imagePool.getCached("images/btn_bg_red.png", "", 1, Image.DefaultFlags), 44, 44, 46, 46,
				false, 0.5f, 0.8f);
		// Scales the button by one factor so it fits both limits: at most 8.5% of the safe screen
		// height tall and 80% of the content width wide. The smaller of the two ratios wins.
		downloadButton.resizeBy2(MathUtil.min2((0.085f * UIGraphics.SAFE_HEIGHT()) / downloadButton.height(), (0.8f * (float) content.width()) / (float) downloadButton.width()), true, true);
		downloadButton.setAnchorPoint(0.5f, 1.0f);
		// With a bottom anchor, the button's bottom edge sits half a button height above the
		// content's bottom edge.
		downloadButton.setPosition((float) content.width() * 0.5f, (float) content.height() - 0.5f * downloadButton.height());
		content.addChild(downloadButton);

		// Ad text.
		float textHeight = (0.035f * UIGraphics.SAFE_HEIGHT() * TextManager.FONT_HEIGHT_MULTIPLIER) / UIGraphicsState.smallFont.getFontHeight();
		textLabel = new Label();
		textLabel.init(text, UIGraphicsState.smallFont, textHeight, 2, false, false, (float) content.width(), 0.0f,  "");
		// Centres the ad text vertically in the space between the content top and the download
		// button's top.
		textLabel.setPosition((float) content.width() * 0.5f, downloadButton.top() * 0.5f);
		textLabel.setColor2(ImageManager.COLOR_BROWN_PLATE_RIM);
		content.addChild(textLabel);

		// Pause button.
		textHeight = (0.035f * UIGraphics.SAFE_HEIGHT() * TextManager.FONT_HEIGHT_MULTIPLIER) / UIGraphicsState.boldFont.getFontHeight();
		pauseButton = new Label();
		pauseButton.init(UIText.remind[Director.uiLanguageId], UIGraphicsState.boldFont, textHeight, 2, false, false, (float) content.width(), 0.0f,  "");
		pauseButton.setAnchorPoint(0.5f, 0.0f);
		// The anchor is at the label's bottom, so the label is drawn from the content's far edge
		// outward.
		pauseButton.setPosition((float) content.width() * 0.5f, (float) content.height());
		pauseButton.setColor2(ImageManager.COLOR_BROWN_PLATE_RIM);
		pauseButton.setAlpha(0.9f, true);
		content.addChild(pauseButton);

		return this;
	}


	// Constructor.
	public final CPAdDialog init2() {
		super.init2();
		return this;
	}


	// Sets the label text.
	public final void setText2(String text) {
		textLabel.setText(text, "");
	}


	// Returns true if input was detected.
	@Override
	public final boolean receiveInput() {
		if (super.receiveInput())
			return true;

		// Check buttons.
		if (Input.TouchHit(0) != 0) {
			if (downloadButton.containsPoint(Input.TouchX(0), Input.TouchY(0))) {
				Director.soundManager.playSound(GameGlobals.SOUND_FOR_UI_BUTTONS, -1, 1.0f);
				// The dialog is hidden before the callback runs, so the callback may show another
				// dialog without this one covering it.
				show(false);
				callback.onButtonPressed(this, "install");
				return true;
			}
			// Only checked when the download button missed. A tap in the overlap of the two
			// controls counts as "install".
			if (pauseButton.containsPoint(Input.TouchX(0), Input.TouchY(0))) {
				Director.soundManager.playSound(GameGlobals.SOUND_FOR_UI_BUTTONS, -1, 1.0f);
				show(false);
				callback.onButtonPressed(this, "pause ad");
				return true;
			}
		}

		return false;
	}
}
