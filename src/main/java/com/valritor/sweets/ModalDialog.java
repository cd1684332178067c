/*
 * Builds a dialog node from a ribbon header with a label, a layered rounded background, a content
 * node and a button row at the bottom, then runs its show and hide animations and its input.
 * m_ModalDialog_new must run first, because p_setHeaderText and p_addButton use the nodes it
 * creates. p_show scales the dialog in and registers it with its scene as a modal input receiver.
 * While it is registered, p_receiveInput closes it on an escape key, joystick or back press, or on
 * a touched button, and reports the button id to the callback. After the scale-out,
 * p_onActionComplete hides it and deregisters it.
 */
package com.valritor.sweets;

class c_ModalDialog extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
	c_IDialogCallback m_callback = null;
	/**
	 * The unscaled size, kept so p_show and p_onActionComplete can restore it after the scale
	 * animations.
	 */
	float standardWidth = 0, standardHeight = 0;
	c_Sprite headerBg = null ;
	c_Label headerLabel = null ;
	c_Node2d buttonRow = null;
	c_Node2d m_content = null;
	/**
	 * buttons and buttonIds are filled together in p_addButton, so index i in one matches index i
	 * in the other.
	 */
	c_ArrayList4 buttons = new c_ArrayList4().m_ArrayList_new();
	c_StringArrayList buttonIds = new c_StringArrayList().m_StringArrayList_new();
	/**
	 * isLocked is true from the start of a hide, so p_receiveInput swallows input during the
	 * scale-out; m_showIsOn tells p_onActionComplete which direction just ended.
	 */
	boolean isLocked = false;
	c_ScaleAction m_scaleAction = null;
	boolean m_showIsOn = false;
	
	public final void p_setHeaderText(String newText)
	{
		headerLabel.p_setText(newText, "");
		// The factor is the smaller of the ratios for 65% of the ribbon width and 40% of its
		// height; e.g. a 400x100 ribbon and a 320x50 label give min(0.8125, 0.8) = 0.8.
		headerLabel.p_resizeBy2(bb_math.g_Min2((headerBg.p_width() * 0.65f) / headerLabel.p_width(),
			(headerBg.p_height() * 0.4f) / headerLabel.p_height()), true, true);
	}
	
	public final c_ModalDialog m_ModalDialog_new(float width, float height,
			String headerText, c_IDialogCallback cb, boolean contentBg)
	{
		super.m_Node2d_new();
		this.p_setSize(width, height, true, true);
		m_callback = cb;
		standardWidth = width;
		standardHeight = height;

		headerBg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/ribbon.png",
				"", 1, c_Image.m_DefaultFlags) );
		// The ribbon is 5% wider than the dialog and hangs from its top centre.
		headerBg.p_resizeBy2((width*1.05f) / headerBg.p_width(), true, true);
		headerBg.p_setAnchorPoint(0.5f, 0.0f);
		headerBg.p_setPosition(width * 0.5f, 0);
		this.p_addChild2(headerBg, 1);

		headerLabel = new c_Label().m_Label_new("", bb_uigraphics.g_boldFont, 1.0f,
				1, false, false, 0, 0, "");
		headerLabel.p_setPosition(headerBg.p_width() * 0.5f, headerBg.p_height() * 0.35f);
		headerBg.p_addChild(headerLabel);
		p_setHeaderText(headerText);

		buttonRow = new c_Node2d().m_Node2d_new();
		// The row is 8.5% of the safe height tall; p_addButton resets its width as buttons arrive,
		// and its bottom centre sits on the dialog's bottom edge.
		buttonRow.p_setSize(10.0f, c_UIGraphics.m_SAFE_HEIGHT() * 0.085f, true, true);
		buttonRow.p_setAnchorPoint(0.5f, 1.0f);
		buttonRow.p_setPosition(width * 0.5f, height);
		this.p_addChild2(buttonRow, 1);

		float borderMarginSmall = c_UIGraphics.m_SAFE_HEIGHT() * 0.01f;
		float borderMarginLarge = borderMarginSmall * 2.0f;

		float borderTopY = headerBg.p_height() * 0.42f;
		// The background starts at 42% of the ribbon height, so the ribbon overlaps its top, and
		// ends 40% of the row height above the dialog bottom, so the buttons straddle its lower
		// edge.
		float rectBgHeight = height - borderTopY - buttonRow.p_height() * 0.4f;
		// E.g. with a safe height of 1000 the margins are 10 and 20, and a width of 500 gives 10 +
		// 480 * 0.1 = 58.
		float cornerRadius = borderMarginSmall
			+ (width - borderMarginLarge) * 0.1f;
		c_RoundedRectangle rectBg = new c_RoundedRectangle().m_RoundedRectangle_new(
				width, rectBgHeight, cornerRadius, c_UIGraphics.m_COLOR_GREY_192, false);
		rectBg.p_setAnchorPoint(0.5f, 0.0f);
		rectBg.p_setPosition(width * 0.5f, borderTopY);
		this.p_addChild(rectBg);

		c_RoundedRectangle rectBgBorder = new c_RoundedRectangle().m_RoundedRectangle_new(
				rectBg.p_width(), rectBg.p_height(), cornerRadius, bb_std_lang.emptyIntArray, false);
		rectBgBorder.p_setAnchorPoint(0.5f, 0.0f);
		// Same size as rectBg but drawn 0.5% of the safe height higher.
		rectBgBorder.p_setPosition(width * 0.5f, rectBg.p_y() - c_UIGraphics.m_SAFE_HEIGHT() * 0.005f);
		this.p_addChild(rectBgBorder);

		// Inset by the small margin on each side, with the radius cut by that same margin so the
		// corners stay concentric with the border.
		c_RoundedRectangle rectBgInterior = new c_RoundedRectangle().m_RoundedRectangle_new(
				rectBgBorder.p_width() - borderMarginLarge,
				rectBgBorder.p_height() - borderMarginLarge,
				cornerRadius - borderMarginSmall,
				c_ImageManager.m_COLOR_CREAM_SHELF_BG,
				false);
		rectBgInterior.p_setPosition(rectBgBorder.p_width() * 0.5f, rectBgBorder.p_height() * 0.5f);
		rectBgBorder.p_addChild(rectBgInterior);

		// Content spans from just above the ribbon bottom to just above the button row, unless the
		// backdrop below moves its bottom up.
		m_content = new c_Node2d().m_Node2d_new();
		
		// Default values
		float contentTop = this.headerBg.p_bottom() - this.headerBg.p_height() * 0.05f;
		float contentBottom = this.buttonRow.p_top() - this.buttonRow.p_height() * 0.1f;

		// If we are to display a content background, layout the scene accordingly
		if (contentBg) {
			c_Sprite pLabelBg = new c_Sprite().m_Sprite_new(
					bb_director.g_imagePool.p_getCached("images/bg_sweets_rounded.png",
							"", 1, c_Image.m_DefaultFlags) );
			// The backdrop is scaled to the interior width, bottom-aligned inside the interior and
			// drawn at 20% alpha.
			pLabelBg.p_resizeBy2(rectBgInterior.p_width()/pLabelBg.p_width(), true, true);

			pLabelBg.p_setAnchorPoint(0.5f, 1.0f);
			pLabelBg.p_setPosition(rectBgInterior.p_width() * 0.5f, rectBgInterior.p_height() * 1.0f);
			rectBgInterior.p_addChild(pLabelBg);
			pLabelBg.p_setAlpha(0.2f, true);
			
			// The content then ends 60% of the backdrop's height above the interior bottom, so it
			// overlaps only the backdrop's top part.
			contentBottom = rectBgBorder.p_bottom() - borderMarginSmall - pLabelBg.p_height() * 0.6f;
		}
		
		// The content is 90% of the interior width, centred horizontally, with its top edge at
		// contentTop.
		float contentWidth = rectBgInterior.p_width() * 0.9f;
		float contentHeight = contentBottom - contentTop;
		this.m_content.p_setSize(contentWidth, contentHeight , true, true);
		this.m_content.p_setAnchorPoint(0.5f, 0.0f);
		this.m_content.p_setPosition(width * 0.5f, contentTop);
		this.p_addChild(this.m_content);

		return this;
	}

	public final c_ModalDialog m_ModalDialog_new2()
	{
		// Only the base node is set up; headerLabel, buttonRow and m_content stay null, so
		// p_setHeaderText and p_addButton would dereference null after this constructor alone.
		super.m_Node2d_new();
		return this;
	}

	public final void p_addButton(String buttonId, c_Node2d pButton)
	{
		// Adding the same node again does nothing, while a new node with a used id is reported
		// through bb_std_lang.error.
		if (!this.buttons.p_Contains8(pButton)) {			
			if (this.buttonIds.p_ContainsString(buttonId)) {
				bb_std_lang.error("ERROR: Button id " + buttonId + " is not unique");
			}
			
			this.buttons.p_Add3(pButton);
			this.buttonIds.p_AddString(buttonId);
			
			// Resize the button to fit the button row height
			pButton.p_resizeBy2(this.buttonRow.p_height() / pButton.p_height(), true, true);
			this.buttonRow.p_addChild(pButton);			

			// Position the button appropriately
			// (first button displayed in the center, all others on the right)
			if (this.buttons.p_Size() == 1) {
				// With one button, the row shrinks to that button's width and the button sits at
				// its centre.
				this.buttonRow.p_setSize(pButton.p_width(), this.buttonRow.p_height(), false, false);
				pButton.p_setPosition(this.buttonRow.p_width() * 0.5f,
						this.buttonRow.p_height() * 0.5f);
			} else {
				float padding = c_UIGraphics.m_SAFE_HEIGHT() * 0.02f;
				// Each later button goes to the right of the row's current width plus padding, and
				// the row grows to its right edge; e.g. a row width of 100, padding of 20 and a
				// 100-wide button give a centre at 170 and a new row width of 220.
				pButton.p_setPosition(this.buttonRow.p_width() + padding + pButton.p_width() * 0.5f,
						this.buttonRow.p_height() * 0.5f);
				this.buttonRow.p_setSize(pButton.p_right(), this.buttonRow.p_height(), false, false);
			}
		}//end if !contains
	}

	public void p_show(boolean doShow)
	{
		if (this.m_scaleAction != null) {
			// Dropping a running scale first keeps a show or hide that interrupts another from
			// leaving two scale actions on the node.
			this.p_removeAction(this.m_scaleAction);
		}
		
		this.isLocked = !doShow;
		this.m_showIsOn = doShow;

		if (doShow) {
			// Run a scale in animation and add this node to the list of modal input receivers
			this.p_visible2(true);
			// the dialog starts at 10% of its standard size (also when a scale-out was cut short)
			// and scales by 10 to its full size in 250 ms.
			this.p_setSize(this.standardWidth, this.standardHeight, true, true);
			this.p_resizeBy2(0.1f,true,true);
			
			this.m_scaleAction = new c_ScaleAction().m_ScaleAction_new(10.0f, 250,
					this, 23);
			this.p_addAction(this.m_scaleAction);

			if (this.p_scene() != null) {
				// Registration only happens when the node is attached to a scene;
				// p_onActionComplete undoes it once a hide finishes.
				this.p_scene().p_addAsModalInputReceiver(this, this.p_zOrder());
			}
		} else {
			// Run a scale out animation, let the "onActionComplete" method finish off
			this.m_scaleAction = new c_ScaleAction().m_ScaleAction_new(0.1f, 250,
					this, 22);
			this.p_addAction(this.m_scaleAction);
		}

		// Apply a dialog shade
		if (this.m_callback != null) {
			// The shade is switched at once in both directions, not after the animation.
			this.m_callback.p_showDialogShade(doShow);
		}
	}

	@Override
	public boolean p_receiveInput()
	{
		// Consume all inputs if the dialog is currently locked
		if (this.isLocked) {
			return true;
		}
		
		// Determine if the escape button has been pressed
		if (bb_input.g_KeyHit(27) != 0
				|| bb_input.g_JoyHit(6, 0) != 0
				|| bb_director.g_activity.p_isBackPressed(false)) {
			this.p_show(false);
			if (this.m_callback != null) {
				// An escape key, joystick or back press reports an empty id instead of a button
				// id.
				this.m_callback.p_onButtonPressed(this, "");
			}
			return true;
		}

		if (bb_input.g_TouchHit(0) != 0) {
			// Only touch 0 is checked, and the first listed button containing the point wins; its
			// id comes from the same index in buttonIds.
			for (int i = 0; i < this.buttons.p_Size(); ++i) {
				// Determine if a button has been selected
				if (this.buttons.p_Get2(i).p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
					bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,
								-1, 1.0f );
					this.p_show(false);
					if (this.m_callback != null) {
						this.m_callback.p_onButtonPressed(this, this.buttonIds.p_GetString(i));
					}
					return true;
				}
			}
		}

		// False lets the input go on to other receivers.
		return false;
	}

	@Override
	public void p_onActionComplete(c_Action pAction, c_Node2d pTarget)
	{
		// The identity check ignores any other action; if p_show(true) came after a hide began,
		// m_showIsOn is true and nothing is hidden.
		if (pAction == this.m_scaleAction) {
			if (!this.m_showIsOn) {
				this.p_visible2(false);
				// The standard size is restored so the next p_show shrinks from the full size.
				this.p_setSize(this.standardWidth, this.standardHeight, true, true);
				if (this.p_scene() != null) {
					this.p_scene().p_removeAsModalInputReceiver(this);
				}
			}
		}//end if action
	}
}//end class ModalDialog
