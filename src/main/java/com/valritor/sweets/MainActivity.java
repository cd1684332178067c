package com.valritor.sweets;

class MainActivity extends App {

	boolean isPaused;
	int lastUpdateTime;
	boolean isBackPressed;
	float accelerator;
	int drawCount;
	
	public MainActivity() {
		isPaused = false;
		lastUpdateTime = 0;
		isBackPressed = false;
		accelerator = 1;
		drawCount = 0;
	}
	
	public MainActivity init() {
		super.init();
		bb_director.activity = this;
		return this;
	}
	
	@Override
	public int onCreate() {
		bb_app.setUpdateRate(bb_director.NORMAL_FPS);
		
		bb_director.soundManager = new SoundManager().init();
		bb_director.soundManager.soundEnabled(bb_director.sharedPreferences.GetBoolItem("sound_enabled", true));
		bb_director.soundManager.musicEnabled(bb_director.sharedPreferences.GetBoolItem("music_enabled", true));
		bb_director.soundManager.masterSoundVolume(bb_director.sharedPreferences.GetFloatItem("sound_volume", 1));
		bb_director.soundManager.masterMusicVolume(bb_director.sharedPreferences.GetFloatItem("music_volume", 1));
		
		// 1% of the longest side; on a 1920x1080 device, about 19 pixels must be moved before it
		// counts as a scroll.
		bb_director.scrollThreshold = bb_math.max(bb_app.deviceHeight(), bb_app.deviceWidth())*0.01f; // require 1% of the device longest dimensions to be scrolled so we can consider it a scroll
		
		return 0;
	}
	
	public void pause(boolean stopMusic) {
		if (this.isPaused) return;
		
		// With no active scene, pausing always goes ahead; a scene can refuse by returning false.
		if (bb_director.activeScene != null ? bb_director.activeScene.onPause() : true) {
			this.isPaused = true;
			
			if (bb_director.soundManager != null && stopMusic) {
				// The music state is synced before pausing, presumably so that resume can restore
				// it.
				bb_director.soundManager.syncMusicState();
				bb_director.soundManager.pauseMusic();
			}
			
			// A lower update rate while paused.
			bb_app.setUpdateRate(bb_director.PAUSED_FPS);
		}
	}
	
	@Override
	public int onSuspend() {
		pause(true);
		return 0;
	}
	
	public void resume(boolean startMusic) {
		if (!this.isPaused) return;
		
		if (bb_director.activeScene != null ? bb_director.activeScene.onResume() : true) {
			this.isPaused = false;
			
			if (bb_director.soundManager != null && startMusic) bb_director.soundManager.resumeMusic();
			
			bb_app.setUpdateRate(bb_director.NORMAL_FPS);
		}
		
		// force a redraw
		bb_director.invalidated = true;
	}
	
	@Override
	public int onResume() {
		// Resets the clock so the first update after a resume does not get a dt that spans the
		// whole suspension.
		this.lastUpdateTime = bb_app.millisecs();
		
		resume(true);
		
		// force a redraw
		bb_director.invalidated = true;
		return 0;
	}
	
	@Override
	public int onResize() {
		
		if (bb_director.activeScene != null) bb_director.activeScene.onLayoutChanged();
		if (bb_director.sceneStack != null) {
			for (int i=0; i<bb_director.sceneStack.size(); i++) {
				bb_director.sceneStack.getAt(i).onLayoutChanged();
			}
		}
		
		return 0;
	}
	
	public void exitApp() {
		bb_director.soundManager.stopMusic();
		bb_app.endApp();
	}
	
	@Override
	public int onClose() {
		exitApp();
		return 0;
	}
	
	@Override
	public int onBack() {
		
		if (bb_director.activeScene != null) {
			// Back is only flagged here; the scene reads it in receiveInput during the next
			// update.
			this.isBackPressed = true;
		} else {
			exitApp();
		}
		
		return 0;
	}
	
	@Override
	public int onUpdate() {
		bb_asyncevent.updateAsyncEvents();
		
		int now = bb_app.millisecs();
		// accelerator scales game time; at 2, a real 16 ms step becomes a dt of 32.
		int dt = (int)((now - lastUpdateTime)*this.accelerator);
		this.lastUpdateTime = now;
		
		if (bb_director.activeScene != null) bb_director.activeScene.receiveInput();
		// The back flag lasts for one update only, whether or not the scene read it.
		this.isBackPressed = false;
		
		// Input is still processed while paused, so a paused scene can react, but update is
		// skipped.
		if (this.isPaused) return 0;
		if (bb_director.activeScene != null) bb_director.activeScene.update(dt);
		
		return 0;
	}
	
	@Override
	public int onRender() {
		if (bb_director.activeScene != null) {
			boolean needDraw = true;
			if (bb_director.onlyDrawInvalidated) {
				// Without invalidation, drawing goes on for up to 300 more frames and then stops
				// until the next invalidation.
				needDraw = bb_director.invalidated || drawCount < 300;
				if (bb_director.invalidated) {
					drawCount = 0;
				} else {
					if (drawCount < 300) drawCount++;
				}
			}
			if (needDraw) {
				bb_director.activeScene.draw();
				bb_director.invalidated = false;
			}
		}
		return 0;
	}
	
	public boolean isBackPressed(boolean detach) {
		boolean b = this.isBackPressed;
		// With detach false, reading the flag also clears it, so only the first caller sees it.
		if (!detach) this.isBackPressed = false;
		return b;
	}
	
}
