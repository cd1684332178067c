/*
 * App lifecycle shell that registers the global activity, sets up sound, handles pausing and runs
 * the update and render loop. Each update processes async events, feeds input to the active scene
 * and clears the back flag. Unless the app is paused, it then advances the scene by the elapsed
 * milliseconds. Pause and resume change the update rate and the music, and the active scene can
 * refuse either change. Rendering can be limited to the frames after an invalidation.
 */
package com.valritor.sweets;

class c_MainActivity extends c_App {

	boolean isPaused;
	int lastUpdateTime;
	boolean isBackPressed;
	float accelerator;
	int drawCount;
	
	public c_MainActivity() {
		isPaused = false;
		lastUpdateTime = 0;
		isBackPressed = false;
		accelerator = 1;
		drawCount = 0;
	}
	
	public c_MainActivity m_MainActivity_new() {
		super.m_App_new();
		// Registers this instance globally so that scenes can query p_isBackPressed.
		bb_director.g_activity = this;
		return this;
	}
	
	@Override
	public int p_OnCreate() {
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		
		bb_director.g_soundManager = new c_SoundManager().m_SoundManager_new();
		bb_director.g_soundManager.p_soundEnabled(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled", true));
		bb_director.g_soundManager.p_musicEnabled(bb_director.g_sharedPreferences.p_GetItem5("music_enabled", true));
		bb_director.g_soundManager.p_masterSoundVolume(bb_director.g_sharedPreferences.p_GetItem4("sound_volume", 1));
		bb_director.g_soundManager.p_masterMusicVolume(bb_director.g_sharedPreferences.p_GetItem4("music_volume", 1));
		
		// The scroll threshold is 1% of the longer screen side, for example 19.2 on a 1920 by 1080
		// screen.
		bb_director.g_scrollThreshold = bb_math.g_Max(bb_app.g_DeviceHeight(), bb_app.g_DeviceWidth())*0.01f;
		
		return 0;
	}
	
	public void p_pause(boolean stopMusic) {
		if (this.isPaused) return;
		
		// The active scene may veto pausing by returning false; with no scene, pausing always goes
		// ahead.
		if (bb_director.g_activeScene != null ? bb_director.g_activeScene.p_onPause() : true) {
			this.isPaused = true;
			
			if (bb_director.g_soundManager != null && stopMusic) {
				// The music state is synced before pausing.
				bb_director.g_soundManager.p_syncMusicState();
				bb_director.g_soundManager.p_pauseMusic();
			}
			
			// The update rate is lowered while paused.
			bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
		}
	}
	
	@Override
	public int p_OnSuspend() {
		p_pause(true);
		return 0;
	}
	
	public void p_resume(boolean startMusic) {
		if (!this.isPaused) return;
		
		if (bb_director.g_activeScene != null ? bb_director.g_activeScene.p_onResume() : true) {
			this.isPaused = false;
			
			if (bb_director.g_soundManager != null && startMusic) bb_director.g_soundManager.p_resumeMusic();
			
			bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		}
		
		// force a redraw
		bb_director.g_invalidated = true;
	}
	
	@Override
	public int p_OnResume() {
		// Resetting the clock first keeps the suspended time out of the next update's dt.
		this.lastUpdateTime = bb_app.g_Millisecs();
		
		p_resume(true);
		
		// force a redraw
		bb_director.g_invalidated = true;
		return 0;
	}
	
	@Override
	public int p_OnResize() {
		
		// Both the active scene and every scene on the stack are told about the layout change.
		if (bb_director.g_activeScene != null) bb_director.g_activeScene.p_onLayoutChanged();
		if (bb_director.g_sceneStack != null) {
			for (int i=0; i<bb_director.g_sceneStack.p_Size(); i++) {
				bb_director.g_sceneStack.p_Get2(i).p_onLayoutChanged();
			}
		}
		
		return 0;
	}
	
	public void p_exitApp() {
		bb_director.g_soundManager.p_stopMusic();
		bb_app.g_EndApp();
	}
	
	@Override
	public int p_OnClose() {
		p_exitApp();
		return 0;
	}
	
	@Override
	public int p_OnBack() {
		
		if (bb_director.g_activeScene != null) {
			// The scene reads the flag during the next update, and it is cleared afterwards.
			this.isBackPressed = true;
		} else {
			p_exitApp();
		}
		
		return 0;
	}
	
	@Override
	public int p_OnUpdate() {
		bb_asyncevent.g_UpdateAsyncEvents();
		
		int now = bb_app.g_Millisecs();
		// accelerator scales the elapsed time: 16 ms with an accelerator of 2 gives a dt of 32.
		int dt = (int)((now - lastUpdateTime)*this.accelerator);
		this.lastUpdateTime = now;
		
		// Input still runs while paused, so back presses and taps keep reaching the scene.
		if (bb_director.g_activeScene != null) bb_director.g_activeScene.p_receiveInput();
		// Cleared after input, so a back press lasts for only one update.
		this.isBackPressed = false;
		
		if (this.isPaused) return 0;
		if (bb_director.g_activeScene != null) bb_director.g_activeScene.p_update(dt);
		
		return 0;
	}
	
	@Override
	public int p_OnRender() {
		if (bb_director.g_activeScene != null) {
			boolean needDraw = true;
			if (bb_director.g_onlyDrawInvalidated) {
				// After an invalidation, drawing goes on for 300 more frames and then stops until
				// the next invalidation; drawCount counts those frames and is capped at 300.
				needDraw = bb_director.g_invalidated || drawCount < 300;
				if (bb_director.g_invalidated) {
					drawCount = 0;
				} else {
					if (drawCount < 300) drawCount++;
				}
			}
			if (needDraw) {
				bb_director.g_activeScene.p_draw();
				bb_director.g_invalidated = false;
			}
		}
		return 0;
	}
	
	public boolean p_isBackPressed(boolean peek) {
		boolean wasPressed = this.isBackPressed;
		// With peek false, reading the flag also clears it, so only the first caller sees it.
		if (!peek) this.isBackPressed = false;
		return wasPressed;
	}
	
}
