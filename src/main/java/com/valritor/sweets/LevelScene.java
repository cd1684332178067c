package com.valritor.sweets;

class LevelScene extends Scene implements ICarouselCallback, IActionCallback {

	Carousel carousel;
	LevelPath path;
	Sprite exitButton;
	TutorialLayer tutorial;
	int lastTouchMs;
	
	public LevelScene() {
		carousel = null;
		path = null;
		exitButton = null;
		tutorial = null;
		lastTouchMs = 0;
	}
	
	public void showTutorialTap() {
		// Needs path.lastUnlockedPuck and tutorial to be set; only called after both exist.
		Point globalPos = path.lastUnlockedPuck.toScene(path.lastUnlockedPuck.width()*0.5f, path.lastUnlockedPuck.height()*0.5f);
		tutorial.doTapAt(globalPos.x, globalPos.y, true);
	}

	// initializer
	public LevelScene init() {
		super.init();
		
		// bars
		Sprite topBar = new Sprite().init(bb_director.imagePool.getCached("nuts_square_black_16.png", "", 1, Image.DefaultFlags));
		topBar.setSize(width(), safeTopY(), true, true);
		topBar.setAnchorPoint(0, 0);
		addChildAtLayer(topBar, 1);
		
		Sprite bottomBar = new Sprite().init(bb_director.imagePool.getCached("nuts_square_black_16.png", "", 1, Image.DefaultFlags));
		bottomBar.setSize(width(), UIGraphics.SAFE_BOTTOM(), true, true);
		bottomBar.setAnchorPoint(0, 1);
		bottomBar.setPosition(0, height());
		addChildAtLayer(bottomBar, 1);
		
		
		// carousel
		carousel = new Carousel().init(0, this, width(), safeHeight(), true);
		carousel.setPosition(width()*0.5f, safeTopY()+safeHeight()*0.5f);
		addChild(carousel);
		
		path = new LevelPath().init();
		carousel.addTile(path);
		
		// start scrolled to the bottom of the path
		carousel.setScrollPosition(carousel.height() - path.height());
		
		// If the last unlocked puck sits more than 75% of a screen above the bottom, centre it
		// instead.
		if (path.height() - path.lastUnlockedPuck.y() > carousel.height()*0.75f) {
			carousel.setScrollPosition(carousel.height()*0.5f - path.lastUnlockedPuck.y());
		}
		
		// exit button
		exitButton = new Sprite().init(bb_director.imagePool.getCached("images/btn_back.png", "", 1, Image.DefaultFlags));
		// The back button is sized to 6.5% of the scene height.
		exitButton.resizeByFactor(height()*0.065f/exitButton.height(), true, true);
		exitButton.setAnchorPoint(0, 0);
		exitButton.setPosition(height()*0.01f, safeTopY()+safeHeight()*0.01f);
		addChild(exitButton);
		
		
		if (!bb_director.sharedPreferences.GetBoolItem("tut_levels_done", false)) {
			tutorial = new TutorialLayer().init(width(), safeHeight());
			tutorial.setAnchorPoint(0, 0);
			tutorial.setPosition(0, safeTopY());
			addChildAtLayer(tutorial, 2);
			
			showTutorialTap();
			// Re-checks every second whether the tap hint should be shown again.
			addAction(new TimerAction().init(1000, 0, this, true));
		}
		
		return this;
	}
	
	
	public void exitToTitle() {
		bb_director.replaceScene(new TitleScene().init(), true, true);
	}
	
	@Override
	public boolean receiveInput() {
		
		// input consumed by the base scene
		if (super.receiveInput()) return true;
		
		if (bb_input.KeyHit(27) != 0 || bb_input.JoyHit(6, 0) != 0 || bb_director.activity.isBackPressed(false)) {
			exitToTitle();
			return true;
		}
		
		// Any touch, held or new, resets the idle timer used by the tutorial.
		if (bb_input.TouchHit(0) != 0 || bb_input.TouchDown(0) != 0) {
			this.lastTouchMs = bb_app.millisecs();
		}
		
		// The exit check does not return, so the carousel still receives the same touch.
		if (bb_input.TouchHit(0) != 0) {
			
			if (exitButton.containsPoint(bb_input.TouchX(0), bb_input.TouchY(0))) {
				bb_director.soundManager.playSound(GameGlobals.SOUND_FOR_UI_BUTTONS, -1, 1);
				exitToTitle();
			}
			
		}
		
		// scrolling consumes all
		if (carousel.receiveInput()) {
			if (tutorial != null) tutorial.hideHand();
			return true;
		}
		
		return false;
	}
	
	@Override
	public void onCarouselTileTap(int index, Node2d target, float x, float y) {
		path.processTapAt(x, y);
	}
	

	@Override
	public void onActionComplete(Action action, Node2d target) {
		// The hint reappears only after 5000 ms with no touch and while the tutorial is idle.
		if (tutorial != null && !tutorial.isActive() && bb_app.millisecs() - this.lastTouchMs > 5000) showTutorialTap();
	}
	
	
}
