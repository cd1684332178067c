/*
 * Builds one level marker: a coloured puck sprite sized from the given radius, a level-number
 * label on unlocked pucks, and a circular touch area. An optional timer makes the puck drop from
 * its top edge back to the centre when it fires.
 */
package com.valritor.sweets;

class c_LevelPuck extends c_Node2d implements c_IActionCallback {

	boolean isComplete, isLocked;
	c_Sprite puck;
	float touchRadius;
	
	public c_LevelPuck() {
		isComplete = false;
		isLocked = false;
		puck = null;
		touchRadius = 0;
	}
	
	// initializer
	public c_LevelPuck m_LevelPuck_new(float radius, int levelIndex, c_BitmapFont font, boolean _isLocked, boolean _isComplete, float distance) {
		super.m_Node2d_new();
		
		isComplete = _isComplete;
		isLocked = _isLocked;
		
		String puckFile = null;
		// Complete is checked first, so it wins over locked; LevelPath never passes both as true.
		if (isComplete) {
			puckFile = "images/puck_blue.png";
		} else if (isLocked) {
			puckFile = "images/puck_grey.png";
		} else {
			puckFile = "images/puck_yellow.png";
		}
		
		puck = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(puckFile, "", 1, c_Image.m_DefaultFlags));
		// Scales the sprite so that its width equals radius, and the node then takes the scaled
		// size.
		puck.p_resizeBy2(radius/puck.p_width(), true, true);
		p_setSize(puck.p_width(), puck.p_height(), true, true);
		puck.p_setPosition(radius*0.5f, p_height()*0.5f);
		p_addChild(puck);
		
		if (!isLocked) {
			c_Label text = new c_Label().m_Label_new(String.valueOf(levelIndex+1), font, 1.0f, 1, true, false, 0, 0, "");
			// The number is scaled to 85% of the node height.
			text.p_resizeBy2(p_height()*0.85f / text.p_height(), true, true);
			text.p_setAnchorPoint(0.5f, 1);
			text.p_setPosition(puck.p_width()*0.5f, puck.p_height()*0.4f);
			puck.p_addChild(text);
		}
		
		// Capping at 35% of the puck spacing keeps the touch circles of two neighbours, together
		// 70% of the spacing, from overlapping: a radius of 120 and a spacing of 200 give min(90,
		// 70) = 70.
		touchRadius = bb_math.g_Min2(radius*0.75f, distance*0.35f);
		
		return this;
	}
	
	
	// initializer
	public c_LevelPuck m_LevelPuck_new2() {
		super.m_Node2d_new();
		return this;
	}
	

	public void startBounceAnimation() {
		// This puck is the callback, so p_onActionComplete runs when the timer completes.
		p_addAction(new c_TimerAction().m_TimerAction_new(3000, 0, this, true));
	}

	public boolean respondsToTouchAt(float x, float y) {
		// The node centre is converted to scene coordinates, so x and y must be scene coordinates
		// too.
		c_Point globalPos = p_toScene(p_width()*0.5f, p_height()*0.5f);
		return bb_utilities.g_distanceBetween(globalPos.m_x, globalPos.m_y, x, y) <= touchRadius;
	}
	
	@Override
	public void p_onActionComplete(c_Action action, c_Node2d target) {
		// move the puck to the top edge and tween it back to the centre
		puck.p_setPosition(p_width()*0.5f, 0);
		puck.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(p_width()*0.5f, p_height()*0.5f, 500, null, 26, -1));
	}
	
}
