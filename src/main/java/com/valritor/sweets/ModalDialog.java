package com.valritor.sweets;

class ModalDialog extends Node2d implements UserInputReceiver, ActionCallback
{
	DialogCallback callback = null;
	float standardWidth = 0, standardHeight = 0;
	Sprite headerBg = null ;
	Label headerLabel = null ;
	Node2d buttonRow = null;
	Node2d content = null;
	ObjectList buttons = new ObjectList().initObjectList();
	StringList buttonIds = new StringList().initStringList();
	boolean isLocked = false;
	ScaleAction scaleAction = null;
	boolean showIsOn = false;
	
	public final void setHeaderText(String newText)
	{
		// the label is rescaled each time so the text fits within 65% of the ribbon width and 40%
		// of its height, whichever is tighter.
		headerLabel.setText(newText, "");
		headerLabel.resizeBy2(MathUtil.min2((headerBg.width() * 0.65f) / headerLabel.width(),
			(headerBg.height() * 0.4f) / headerLabel.height()), true, true);
	}
	
	public final ModalDialog initModalDialog(float width, float height,
			String headerText, DialogCallback cb, boolean contentBg)
	{
		super.initNode2d();
		// standardWidth/Height keep the unscaled size; show() shrinks the node, and it is restored
		// after hiding.
		this.setSize(width, height, true, true);
		callback = cb;
		standardWidth = width;
		standardHeight = height;

		headerBg = new Sprite().initSprite(Director.imagePool.getCached("images/ribbon.png",
				"", 1, Image.defaultFlags) );
		headerBg.resizeBy2((width*1.05f) / headerBg.width(), true, true);
		headerBg.setAnchorPoint(0.5f, 0.0f);
		headerBg.setPosition(width * 0.5f, 0);
		this.addChild2(headerBg, 1);

		headerLabel = new Label().initLabel("", UiFonts.boldFont, 1.0f,
				1, false, false, 0, 0, "");
		headerLabel.setPosition(headerBg.width() * 0.5f, headerBg.height() * 0.35f);
		headerBg.addChild(headerLabel);
		setHeaderText(headerText);

		buttonRow = new Node2d().initNode2d();
		// width 10 is a placeholder; addButton resizes the row to fit its buttons.
		buttonRow.setSize(10.0f, UiGraphics.safeHeight() * 0.085f, true, true);
		buttonRow.setAnchorPoint(0.5f, 1.0f);
		buttonRow.setPosition(width * 0.5f, height);
		this.addChild2(buttonRow, 1);

		float borderMarginSmall = UiGraphics.safeHeight() * 0.01f;
		float borderMarginLarge = borderMarginSmall * 2.0f;

		float borderTopY = headerBg.height() * 0.42f;
		// the panel starts partway down the ribbon and overlaps 40% of the button row, so the
		// ribbon and buttons sit over its edges.
		float rectBgHeight = height - borderTopY - buttonRow.height() * 0.4f;
		float cornerRadius = borderMarginSmall
			+ (width - borderMarginLarge) * 0.1f;
		RoundedRectangle rectBg = new RoundedRectangle().initRoundedRectangle(
				width, rectBgHeight, cornerRadius, UiGraphics.COLOR_GREY_192, false);
		rectBg.setAnchorPoint(0.5f, 0.0f);
		rectBg.setPosition(width * 0.5f, borderTopY);
		this.addChild(rectBg);

		RoundedRectangle rectBgBorder = new RoundedRectangle().initRoundedRectangle(
				rectBg.width(), rectBg.height(), cornerRadius, StdLang.emptyIntArray, false);
		rectBgBorder.setAnchorPoint(0.5f, 0.0f);
		// the border is shifted up by 0.5% of the safe height to draw as an outline offset from
		// the grey panel.
		rectBgBorder.setPosition(width * 0.5f, rectBg.y() - UiGraphics.safeHeight() * 0.005f);
		this.addChild(rectBgBorder);

		RoundedRectangle rectBgInterior = new RoundedRectangle().initRoundedRectangle(
				rectBgBorder.width() - borderMarginLarge,
				rectBgBorder.height() - borderMarginLarge,
				cornerRadius - borderMarginSmall,
				ImageManager.COLOR_CREAM_SHELF_BG,
				false);
		rectBgInterior.setPosition(rectBgBorder.width() * 0.5f, rectBgBorder.height() * 0.5f);
		rectBgBorder.addChild(rectBgInterior);

		content = new Node2d().initNode2d();
		
		// Default values
		float contentTop = this.headerBg.bottom() - this.headerBg.height() * 0.05f;
		// content spans from just under the ribbon to just above the button row unless a
		// background image changes the bottom.
		float contentBottom = this.buttonRow.top() - this.buttonRow.height() * 0.1f;

		// If we are to display a content background, layout the scene accordingly
		if (contentBg) {
			Sprite pLabelBg = new Sprite().initSprite(
					Director.imagePool.getCached("images/bg_sweets_rounded.png",
							"", 1, Image.defaultFlags) );
			pLabelBg.resizeBy2(rectBgInterior.width()/pLabelBg.width(), true, true);

			pLabelBg.setAnchorPoint(0.5f, 1.0f);
			pLabelBg.setPosition(rectBgInterior.width() * 0.5f, rectBgInterior.height() * 1.0f);
			rectBgInterior.addChild(pLabelBg);
			pLabelBg.setAlpha(0.2f, true);
			
			// with a background image, content stops above the image's visible part.
			contentBottom = rectBgBorder.bottom() - borderMarginSmall - pLabelBg.height() * 0.6f;
		}
		
		float contentWidth = rectBgInterior.width() * 0.9f;
		float contentHeight = contentBottom - contentTop;
		this.content.setSize(contentWidth, contentHeight , true, true);
		this.content.setAnchorPoint(0.5f, 0.0f);
		this.content.setPosition(width * 0.5f, contentTop);
		this.addChild(this.content);

		return this;
	}

	public final ModalDialog initModalDialog2()
	{
		super.initNode2d();
		return this;
	}

	public final void addButton(String buttonId, Node2d pButton)
	{
		// adding the same node twice is ignored; a duplicate id is only reported and the button is
		// still added, so getString(i) may return an id shared with another button.
		if (!this.buttons.contains8(pButton)) {			
			if (this.buttonIds.containsString(buttonId)) {
				StdLang.error("ERROR: Button id " + buttonId + " is not unique");
			}
			
			this.buttons.add3(pButton);
			this.buttonIds.addString(buttonId);
			
			// Resize the button to fit the button row height
			pButton.resizeBy2(this.buttonRow.height() / pButton.height(), true, true);
			this.buttonRow.addChild(pButton);			

			// Position the button appropriately
			// (first button displayed in the center, all others on the right)
			if (this.buttons.size() == 1) {
				this.buttonRow.setSize(pButton.width(), this.buttonRow.height(), false, false);
				pButton.setPosition(this.buttonRow.width() * 0.5f,
						this.buttonRow.height() * 0.5f);
			} else {
				float padding = UiGraphics.safeHeight() * 0.02f;
				// each later button is placed right of the current row width, and the row then
				// grows to its right edge; the row's center anchor shifts the whole row left.
				pButton.setPosition(this.buttonRow.width() + padding + pButton.width() * 0.5f,
						this.buttonRow.height() * 0.5f);
				this.buttonRow.setSize(pButton.right(), this.buttonRow.height(), false, false);
			}
		}//end if !contains
	}

	public void show(boolean doShow)
	{
		// a running animation is dropped so only the newest show/hide completes in
		// onActionComplete.
		if (this.scaleAction != null) {
			this.removeAction(this.scaleAction);
		}
		
		// input is locked while hiding, so taps during the scale-out are consumed.
		this.isLocked = !doShow;
		this.showIsOn = doShow;

		if (doShow) {
			// Run a scale in animation and add this node to the list of modal input receivers
			this.visible2(true);
			// the dialog starts at 10% size and scales by 10 to its full size in 250 ms.
			this.resizeBy2(0.1f,true,true);
			
			this.scaleAction = new ScaleAction().initScaleAction(10.0f, 250,
					this, 23);
			this.addAction(this.scaleAction);

			if (this.scene() != null) {
				this.scene().addAsModalInputReceiver(this, this.zOrder());
			}
		} else {
			// Run a scale out animation, let the "onActionComplete" method finish off
			this.scaleAction = new ScaleAction().initScaleAction(0.1f, 250,
					this, 22);
			this.addAction(this.scaleAction);
		}

		// Apply a dialog shade
		if (this.callback != null) {
			this.callback.showDialogShade(doShow);
		}
	}

	@Override
	public boolean receiveInput()
	{
		// Consume all inputs if the dialog is currently locked
		if (this.isLocked) {
			return true;
		}
		
		// Determine if the escape button has been pressed
		if (Input.keyHit(27) != 0
				|| Input.joyHit(6, 0) != 0
				|| Director.activity.isBackPressed(false)) {
			this.show(false);
			if (this.callback != null) {
				this.callback.onButtonPressed(this, "");
			}
			return true;
		}

		if (Input.touchHit(0) != 0) {
			for (int i = 0; i < this.buttons.size(); ++i) {
				// Determine if a button has been selected
				if (this.buttons.get2(i).containsPoint(Input.touchX(0), Input.touchY(0))) {
					Director.soundManager.playSound(GameGlobals.SOUND_FOR_UI_BUTTONS,
								-1, 1.0f );
					this.show(false);
					if (this.callback != null) {
						this.callback.onButtonPressed(this, this.buttonIds.getString(i));
					}
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onActionComplete(Action pAction, Node2d pTarget)
	{
		if (pAction == this.scaleAction) {
			// the flag is checked because the action that completed could be a scale-in.
			if (!this.showIsOn) {
				this.visible2(false);
				this.setSize(this.standardWidth, this.standardHeight, true, true);
				if (this.scene() != null) {
					this.scene().removeAsModalInputReceiver(this);
				}
			}
		}//end if action
	}
}//end class ModalDialog
