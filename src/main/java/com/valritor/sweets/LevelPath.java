/*
 * Builds the level-select map. Two background images are stacked into one tall node that is scaled
 * to the device width. A polyline is read from path.txt, and one puck per level is placed along it
 * at equal spacing measured along the path. Each puck's look comes from the saved level status and
 * done count. The last puck that is not locked is remembered and set bouncing, and taps passed in
 * later start the level of the puck under them.
 */
package com.valritor.sweets;

class LevelPath extends c_Node2d {

	/**
	 * Pucks are kept in creation order, so a puck's position in this list equals its level index.
	 */
	c_ArrayList18 pucks;
	c_LevelPuck lastUnlockedPuck;
	
	public LevelPath() {
		pucks = new c_ArrayList18().m_ArrayList_new();
		lastUnlockedPuck = null;
	}
	
	// initializer
	public LevelPath init() {
		super.m_Node2d_new();
		
		c_Sprite[] bgTiles = new c_Sprite[2];
		
		for (int i=0; i<bb_std_lang.length(bgTiles); i++) {
			bgTiles[i] = new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage(bb_utilities.g_formatString("images/bg_levels_0%1.png", new String[] {String.valueOf(i+1)}), 1, c_Image.m_DefaultFlags));
			bgTiles[i].p_setAnchorPoint(0, 0);
			// Each tile is placed at the current height, and the height then grows to that tile's
			// bottom, so the tiles stack from top to bottom.
			bgTiles[i].p_setPosition(0, p_height());
			p_addChild(bgTiles[i]);
			
			p_setSize(bgTiles[i].p_width(), bgTiles[i].p_bottom(), false, false);
		}
		
		// scale to the device width
		p_resizeBy2(bb_app.g_DeviceWidth()/p_width(), true, true);
		// Path coordinates are written for a height of 1000, so on a node 2000 high the point
		// (100, 500) becomes (200, 1000).
		float path_scale = p_height()/1000f;
		
		String[] pointLines = bb_std_lang.split(bb_app.g_LoadString("path.txt"), "\n");
		c_ArrayList15 points = new c_ArrayList15().m_ArrayList_new();
		c_FloatArrayList distances = new c_FloatArrayList().m_FloatArrayList_new();
		float totalDistance = 0;
		for (int i=0; i<bb_std_lang.length(pointLines); i++) {
			String pointLine = pointLines[i].trim();
			if (pointLine.length() == 0) continue;
			
			String[] components = bb_std_lang.split(pointLine, ",");
			if (bb_std_lang.length(components) == 2) {
				c_Point point = new c_Point().m_Point_new2(path_scale * Float.parseFloat(components[0].trim()), path_scale * Float.parseFloat(components[1].trim()));
				
				// distances[k] holds the length of the segment from point k to point k+1, so it
				// always has one entry fewer than points.
				if (points.p_Size() > 0) {
					c_Point lastPoint = points.p_GetLast();
					float d = bb_utilities.g_distanceBetween(lastPoint.m_x, lastPoint.m_y, point.m_x, point.m_y);
					totalDistance += d;
					distances.p_AddFloat(d);
				}
				
				points.p_Add12(point);
			}
		}
		float puckRadius = p_width() * 0.12f;
		
		c_BitmapFont completeFont = c_BitmapFont.m_Load("fonts/berlin/berlin_40_blue_stroke.txt", false);
		c_BitmapFont incompleteFont = c_BitmapFont.m_Load("fonts/berlin/berlin_40_brown_stroke.txt", false);
		
		float puckDistance = totalDistance / (c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId]-1); // -1 so the last puck lands at the end of the path
		// Example: a path 900 long with 10 levels gives a spacing of 100, and pucks sit at 0, 100,
		// ... 900.
		float nextPuckDistance = 0;
		float travelled = 0;
		int index = 0;
		int i = 0;
		while (true) {
			// If segment i ends before the next puck's distance, move on to the next segment;
			// otherwise the puck lies inside segment i.
			if (distances.p_Get2(i).p_ToFloat()+travelled < nextPuckDistance) {
				if (i < distances.p_Size()-1) {
					travelled += distances.p_Get2(i).p_ToFloat();
					i++;
				} else {
					// clamp to the end of the path
					nextPuckDistance = distances.p_Get2(i).p_ToFloat()+travelled;
				}
			} else {
				
				// lets find the position
				float t = (nextPuckDistance - travelled)/distances.p_Get2(i).p_ToFloat();
				// t is the fraction along segment i: with travelled 250, a segment length of 100
				// and a target of 280, t is 0.3.
				c_Point p = bb_geometry.g_lerp(points.p_Get2(i), points.p_Get2(i+1), t);
				
				boolean isLockedPuck = c_Data.m_getLevelStatus2(index)==0;
				boolean isCompletePuck;
				if (isLockedPuck) {
					isCompletePuck = false;
				} else {
					// An unlocked level counts as complete once its done count reaches 10.
					isCompletePuck = c_Data.m_getDoneCount(index) >= 10;
				}
				c_BitmapFont font = isCompletePuck ? completeFont : incompleteFont;
				
				c_LevelPuck puck = new c_LevelPuck().m_LevelPuck_new(puckRadius, index, font, isLockedPuck, isCompletePuck, puckDistance);
				puck.p_setPosition(p.m_x, p.m_y - puck.p_height()*0.15f); // moving up a bit
				p_addChild(puck);
				pucks.p_Add13(puck);
				
				if (!isLockedPuck) {
					lastUnlockedPuck = puck;
				}
				
				nextPuckDistance += puckDistance;
				
				// this will make sure the designated count of pucks are created
				index++;
				if (index >= c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId]) {
					// The final unlocked puck is only known after the last puck is built, so the
					// bounce starts here.
					lastUnlockedPuck.startBounceAnimation();
					return this;
				}
				
			}
		}
		
	}
	
	public void processTapAt(float x, float y) {
		for (int i=0; i<pucks.p_Size(); i++) {
			c_LevelPuck puck = pucks.p_Get2(i);
			if (puck.respondsToTouchAt(x, y)) {
				// A tap on a locked puck is consumed silently, and no later puck is checked.
				if (puck.isLocked) return;
				
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS, -1, 1);
				// Starting any level marks the level tutorial as done and commits it at once.
				bb_director.g_sharedPreferences.p_AddPrim("tut_levels_done", true);
				bb_director.g_sharedPreferences.p_commit(false);
				// i is the level index, because pucks are stored in level order.
				c_PuzzleScene.m_startPlayingAtLevel(i, puck.isComplete);
				return;
			}
		}
	}
	
}
