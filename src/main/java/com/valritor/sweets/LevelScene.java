/*
 * Level-select scene. A vertical carousel in the safe area holds the LevelPath, black bars cover
 * the unsafe top and bottom insets, and a back button returns to the title. On start the view
 * scrolls so the last unlocked level is visible. While the tutorial is not done, a hand hint taps
 * that puck. Input goes first to the base scene, then to the back keys, the exit button and
 * finally the carousel, whose tile taps reach the path.
 */
package com.valritor.sweets;

class c_LevelScene extends c_Scene implements c_ICarouselCallback, c_IActionCallback {

	Carousel carousel;
	LevelPath path;
	c_Sprite exitButton;
	c_TutorialLayer tutorial;
	/**
	 * Time in ms of the last touch hit or held touch, used to measure idle time for the tutorial
	 * hint.
	 */
	int lastTouchMs;
	
	public c_LevelScene() {
		carousel = null;
		path = null;
		exitButton = null;
		tutorial = null;
		lastTouchMs = 0;
	}
	
	public void showTutorialTap() {
		// Needs both path and tutorial to be set; it points the hint at the centre of the last
		// unlocked puck, in scene coordinates.
		c_Point globalPos = path.lastUnlockedPuck.p_toScene(path.lastUnlockedPuck.p_width()*0.5f, path.lastUnlockedPuck.p_height()*0.5f);
		tutorial.p_doTapAt(globalPos.m_x, globalPos.m_y, true);
	}

	// initializer
	public c_LevelScene m_LevelScene_new() {
		super.m_Scene_new();
		
		// bars
		c_Sprite topBar = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png", "", 1, c_Image.m_DefaultFlags));
		topBar.p_setSize(p_width(), p_safeTopY(), true, true);
		topBar.p_setAnchorPoint(0, 0);
		// Layer 1 keeps the bars above the carousel.
		p_addChild2(topBar, 1);
		
		c_Sprite bottomBar = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png", "", 1, c_Image.m_DefaultFlags));
		bottomBar.p_setSize(p_width(), c_UIGraphics.m_SAFE_BOTTOM(), true, true);
		bottomBar.p_setAnchorPoint(0, 1);
		bottomBar.p_setPosition(0, p_height());
		p_addChild2(bottomBar, 1);
		
		
		// carousel
		carousel = new Carousel().m_Carousel_new(0, this, p_width(), p_safeHeight(), true);
		carousel.p_setPosition(p_width()*0.5f, p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild(carousel);
		
		path = new LevelPath().init();
		carousel.addTile(path);
		
		// start scrolled to the bottom of the path
		carousel.setScrollPosition(carousel.p_height() - path.p_height());
		
		// If the last unlocked puck sits more than three quarters of the view height above the
		// bottom of the path, it is centred instead: a view of 1000, a path of 3000 and a puck y
		// of 1500 give 1500 > 750 and a scroll of 500 - 1500 = -1000.
		if (path.p_height() - path.lastUnlockedPuck.p_y() > carousel.p_height()*0.75f) {
			carousel.setScrollPosition(carousel.p_height()*0.5f - path.lastUnlockedPuck.p_y());
		}
		
		// exit button
		exitButton = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_back.png", "", 1, c_Image.m_DefaultFlags));
		exitButton.p_resizeBy2(p_height()*0.065f/exitButton.p_height(), true, true);
		exitButton.p_setAnchorPoint(0, 0);
		exitButton.p_setPosition(p_height()*0.01f, p_safeTopY()+p_safeHeight()*0.01f);
		p_addChild(exitButton);
		
		
		// The tutorial is created only while tut_levels_done is unset; LevelPath sets it when a
		// level is started.
		if (!bb_director.g_sharedPreferences.p_GetItem5("tut_levels_done", false)) {
			tutorial = new c_TutorialLayer().m_TutorialLayer_new(p_width(), p_safeHeight());
			tutorial.p_setAnchorPoint(0, 0);
			tutorial.p_setPosition(0, p_safeTopY());
			p_addChild2(tutorial, 2);
			
			showTutorialTap();
			// This scene is the callback; p_onActionComplete shows the hint again if the tutorial
			// is inactive and there has been no touch for 5000 ms.
			p_addAction(new c_TimerAction().m_TimerAction_new(1000, 0, this, true));
		}
		
		return this;
	}
	
	
	public void exitToTitle() {
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
	}
	
	@Override
	public boolean p_receiveInput() {
		
		// input consumed by the base scene
		if (super.p_receiveInput()) return true;
		
		if (bb_input.g_KeyHit(27) != 0 || bb_input.g_JoyHit(6, 0) != 0 || bb_director.g_activity.p_isBackPressed(false)) {
			exitToTitle();
			return true;
		}
		
		if (bb_input.g_TouchHit(0) != 0 || bb_input.g_TouchDown(0) != 0) {
			// Held touches also refresh the time, so dragging the map counts as activity.
			this.lastTouchMs = bb_app.g_Millisecs();
		}
		
		if (bb_input.g_TouchHit(0) != 0) {
			
			if (exitButton.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS, -1, 1);
				exitToTitle();
			}
			
		}
		
		// scrolling consumes all
		if (carousel.p_receiveInput()) {
			// When the carousel consumes input, the tutorial hand is hidden.
			if (tutorial != null) tutorial.p_hideHand();
			return true;
		}
		
		return false;
	}
	
	@Override
	public void p_onCarouselTileTap(int carouselId, c_Node2d target, float x, float y) {
		path.processTapAt(x, y);
	}
	

	@Override
	public void p_onActionComplete(c_Action action, c_Node2d target) {
		// tutorial is null when the tutorial was already done, so nothing is shown in that case.
		if (tutorial != null && !tutorial.p_isActive() && bb_app.g_Millisecs() - this.lastTouchMs > 5000) showTutorialTap();
	}
	
	
}
