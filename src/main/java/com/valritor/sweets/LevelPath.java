package com.valritor.sweets;

class LevelPath extends Node2d {

	LevelPuckArrayList pucks;
	LevelPuck lastUnlockedPuck;
	
	public LevelPath() {
		pucks = new LevelPuckArrayList().init();
		lastUnlockedPuck = null;
	}
	
	// initializer
	public LevelPath init() {
		super.init();
		
		// Two background tiles are stacked vertically; each is placed at the current height, so
		// the second starts where the first ends.
		Sprite[] bgTiles = new Sprite[2];
		
		for (int i=0; i<bb_std_lang.length(bgTiles); i++) {
			bgTiles[i] = new Sprite().init(bb_graphics.loadImage(Utilities.formatString("images/bg_levels_0%1.png", new String[] {String.valueOf(i+1)}), 1, Image.DefaultFlags));
			bgTiles[i].setAnchorPoint(0, 0);
			bgTiles[i].setPosition(0, height());
			addChild(bgTiles[i]);
			
			// The node grows to the bottom of the latest tile, so after the loop its height covers
			// both tiles.
			setSize(bgTiles[i].width(), bgTiles[i].bottom(), false, false);
		}
		
		// scale to the device width
		resizeByFactor(bb_app.deviceWidth()/width(), true, true);
		// Path coordinates are authored for a height of 1000, so they are scaled to the real
		// height; a point at y=500 on a 2000-high path lands at 1000.
		float path_scale = height()/1000f;
		
		String[] pointLines = bb_std_lang.split(bb_app.loadString("path.txt"), "\n");
		PointArrayList points = new PointArrayList().init();
		FloatArrayList distances = new FloatArrayList().init();
		float totalDistance = 0;
		for (int i=0; i<bb_std_lang.length(pointLines); i++) {
			String pointLine = pointLines[i].trim();
			// Blank lines, such as a trailing newline, are skipped; lines without exactly two
			// comma-separated values are ignored.
			if (pointLine.length() == 0) continue;
			
			String[] components = bb_std_lang.split(pointLine, ",");
			if (bb_std_lang.length(components) == 2) {
				Point point = new Point().initXY(path_scale * Float.parseFloat(components[0].trim()), path_scale * Float.parseFloat(components[1].trim()));
				
				// distances[k] is the length of the segment from points[k] to points[k+1], so
				// distances always has one entry fewer than points.
				if (points.size() > 0) {
					Point lastPoint = points.getLast();
					float d = Utilities.distanceBetween(lastPoint.x, lastPoint.y, point.x, point.y);
					totalDistance += d;
					distances.addFloat(d);
				}
				
				points.addPoint(point);
			}
		}
		float puckRadius = width() * 0.12f;
		
		BitmapFont completeFont = BitmapFont.load("fonts/berlin/berlin_40_blue_stroke.txt", false);
		BitmapFont incompleteFont = BitmapFont.load("fonts/berlin/berlin_40_brown_stroke.txt", false);
		
		// With 10 levels and a 900-long path, pucks are 100 apart, the first at 0 and the last at
		// 900.
		float puckDistance = totalDistance / (Data.LEVEL_COUNT[bb_director.uiLanguageId]-1); // -1 so the last puck lands at the end of the path
		float nextPuckDistance = 0;
		float travelled = 0;
		int index = 0;
		int i = 0;
		while (true) {
			// Walk forward one segment at a time until the segment holding nextPuckDistance is
			// reached.
			if (distances.getAt(i).toFloat()+travelled < nextPuckDistance) {
				if (i < distances.size()-1) {
					travelled += distances.getAt(i).toFloat();
					i++;
				} else {
					// clamp to the end of the path
					nextPuckDistance = distances.getAt(i).toFloat()+travelled;
				}
			} else {
				
				// lets find the position
				float t = (nextPuckDistance - travelled)/distances.getAt(i).toFloat();
				// t is the fraction along segment i; points[i+1] always exists because i never
				// passes the last segment.
				Point p = Geometry.lerp(points.getAt(i), points.getAt(i+1), t);
				
				boolean isLockedPuck = Data.getLevelStatusOf(index)==0;
				boolean isCompletePuck;
				if (isLockedPuck) {
					isCompletePuck = false;
				} else {
					isCompletePuck = Data.getDoneCount(index) >= 10;
				}
				BitmapFont font = isCompletePuck ? completeFont : incompleteFont;
				
				LevelPuck puck = new LevelPuck().init(puckRadius, index, font, isLockedPuck, isCompletePuck, puckDistance);
				puck.setPosition(p.x, p.y - puck.height()*0.15f); // moving up a bit
				addChild(puck);
				pucks.addPuck(puck);
				
				if (!isLockedPuck) {
					lastUnlockedPuck = puck;
				}
				
				nextPuckDistance += puckDistance;
				
				// this will make sure the designated count of pucks are created
				index++;
				// This is the only exit from the loop; lastUnlockedPuck must be set by now, so at
				// least one level has to be unlocked.
				if (index >= Data.LEVEL_COUNT[bb_director.uiLanguageId]) {
					lastUnlockedPuck.startBounceAnimation();
					return this;
				}
				
			}
		}
		
	}
	
	public void processTapAt(float x, float y) {
		// The puck's list position is its level index, which is passed to the puzzle scene.
		for (int i=0; i<pucks.size(); i++) {
			LevelPuck puck = pucks.getAt(i);
			if (puck.respondsToTouchAt(x, y)) {
				// A tap on a locked puck is swallowed, and no other puck is tried.
				if (puck.isLocked) return;
				
				bb_director.soundManager.playSound(GameGlobals.SOUND_FOR_UI_BUTTONS, -1, 1);
				// Any real level start marks the level tutorial as done, so it is not shown again.
				bb_director.sharedPreferences.AddPrim("tut_levels_done", true);
				bb_director.sharedPreferences.commit(false);
				PuzzleScene.startPlayingAtLevel(i, puck.isComplete);
				return;
			}
		}
	}
	
}
