package com.valritor.sweets;

class LevelPuck extends Node2d implements IActionCallback {

	boolean isComplete, isLocked;
	Sprite puck;
	float touchRadius;
	
	public LevelPuck() {
		isComplete = false;
		isLocked = false;
		puck = null;
		touchRadius = 0;
	}
	
	// initializer
	public LevelPuck init(float radius, int levelIndex, BitmapFont font, boolean _isLocked, boolean _isComplete, float distance) {
		super.init();
		
		isComplete = _isComplete;
		isLocked = _isLocked;
		
		String puckFile = null;
		// Complete takes priority over locked, although the path never builds a puck that is both.
		if (isComplete) {
			puckFile = "images/puck_blue.png";
		} else if (isLocked) {
			puckFile = "images/puck_grey.png";
		} else {
			puckFile = "images/puck_yellow.png";
		}
		
		puck = new Sprite().init(bb_director.imagePool.getCached(puckFile, "", 1, Image.DefaultFlags));
		// The sprite is sized so its width equals radius.
		puck.resizeByFactor(radius/puck.width(), true, true);
		setSize(puck.width(), puck.height(), true, true);
		// The sprite is centred in the node, since the node's width is radius.
		puck.setPosition(radius*0.5f, height()*0.5f);
		addChild(puck);
		
		if (!isLocked) {
			Label text = new Label().init(String.valueOf(levelIndex+1), font, 1.0f, 1, true, false, 0, 0, "");
			// The number is scaled to 85% of the puck height.
			text.resizeByFactor(height()*0.85f / text.height(), true, true);
			text.setAnchorPoint(0.5f, 1);
			text.setPosition(puck.width()*0.5f, puck.height()*0.4f);
			puck.addChild(text);
		}
		
		// The touch area is capped at 35% of the spacing between neighbouring pucks, so a tap near
		// two pucks matches at most one.
		touchRadius = bb_math.minFloat(radius*0.75f, distance*0.35f);
		
		return this;
	}
	
	
	// initializer
	public LevelPuck initDefault() {
		super.init();
		return this;
	}
	

	public void startBounceAnimation() {
		// Wait 3000 ms, then bounce in onActionComplete.
		addAction(new TimerAction().init(3000, 0, this, true));
	}

	public boolean respondsToTouchAt(float x, float y) {
		// The test is done in scene coordinates from the puck centre, matching the tap position
		// passed in.
		Point globalPos = toScene(width()*0.5f, height()*0.5f);
		return Utilities.distanceBetween(globalPos.x, globalPos.y, x, y) <= touchRadius;
	}
	
	@Override
	public void onActionComplete(Action action, Node2d target) {
		// move the puck to the top edge and tween it back to the centre
		puck.setPosition(width()*0.5f, 0);
		puck.addAction(new MoveToWithTweenAction().init(width()*0.5f, height()*0.5f, 500, null, 26, -1));
	}
	
}
