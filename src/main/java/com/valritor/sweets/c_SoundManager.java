/*
 * Plays sound effects and background music through bb_audio, and keeps the user's on/off switches
 * and master volumes. The sound and music switches are written to bb_director's shared preferences
 * as soon as they change. The two master volumes stay in memory until p_saveMasterVolume is
 * called. m__musicState is 0 after p_stopMusic, 1 after p_playMusic or a resume, and 2 after a
 * pause, and p_syncMusicState copies the backend value into it when that value is 0, 1 or 2.
 * Sounds are registered once with p_loadSound and then played by id with a channel and rate chosen
 * for each play.
 */
package com.valritor.sweets;

class c_SoundManager {
	boolean m__soundEnabled = true;
	boolean m__musicEnabled = true;
	int m__musicState = 0;
	float m__masterSoundVolume = 1.0f;
	float m__masterMusicVolume = 1.0f;
	c_SoundPool m__soundPool = new c_SoundPool().m_SoundPool_new();
	/**
	 * Updated after each play, so channel -2 advances from the last channel used.
	 */
	int m__lastUsedChannel = 0;
	float[] m_NOTE_RATE_MULTIPLIER = new float[]{1.1223241f, 1.1226158f, 1.0597087f, 1.1223087f, 1.1224489f, 1.1225455f, 1.0592809f};
	public c_SoundManager() {
	}
	public final c_SoundManager m_SoundManager_new() {
		return this;
	}
	public final void p_soundEnabled(boolean b) {
		// Returning on an unchanged value keeps a repeated call from rewriting and committing
		// preferences.
		if (this.m__soundEnabled == b) {
			return;
		}
		this.m__soundEnabled = b;
		bb_director.g_sharedPreferences.p_AddPrim("sound_enabled", b);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public final boolean p_soundEnabled2() {
		return this.m__soundEnabled;
	}
	public final void p_stopMusic() {
		bb_audio.g_StopMusic();
		this.m__musicState = 0;
	}
	public final void p_musicEnabled(boolean b) {
		if (this.m__musicEnabled == b) {
			return;
		}
		this.m__musicEnabled = b;
		bb_director.g_sharedPreferences.p_AddPrim("music_enabled", b);
		bb_director.g_sharedPreferences.p_commit(false);
		// Turning music off also stops it and resets m__musicState to 0, so after re-enabling only
		// p_playMusic starts it again; p_resumeMusic does nothing from state 0.
		if (!b) {
			this.p_stopMusic();
		}
	}
	public final boolean p_musicEnabled2() {
		return this.m__musicEnabled;
	}
	public final void p_masterSoundVolume(float f) {
		// Values below 0.01 snap to exactly 0, so a tiny slider position mutes fully. This volume
		// reaches a channel only when a sound is next played.
		if (f < 0.01f) {
			f = 0.0f;
		}
		this.m__masterSoundVolume = f;
	}
	public final float p_masterSoundVolume2() {
		return this.m__masterSoundVolume;
	}
	public final void p_masterMusicVolume(float f) {
		// Unlike the sound volume, this value is handed to the backend at once, as well as stored.
		if (f < 0.01f) {
			f = 0.0f;
		}
		bb_audio.g_SetMusicVolume(f);
		this.m__masterMusicVolume = f;
	}
	public final float p_masterMusicVolume2() {
		return this.m__masterMusicVolume;
	}
	public final void p_syncMusicState() {
		c_SoundManager t_ = this;
		int t_s = bb_audio.g_MusicState();
		// A backend value other than 0, 1 or 2 leaves the cached state unchanged.
		if (t_s == 0) {
			t_.m__musicState = 0;
		} else {
			if (t_s == 1) {
				t_.m__musicState = 1;
			} else {
				if (t_s == 2) {
					t_.m__musicState = 2;
				}
			}
		}
	}
	public final void p_pauseMusic() {
		c_SoundManager t_ = this;
		if (t_.m__musicState == 1) {
			bb_audio.g_PauseMusic();
			t_.m__musicState = 2;
		}
	}
	public final void p_resumeMusic() {
		c_SoundManager t_ = this;
		// Pausing is allowed while music is disabled, but resuming is not.
		if (!t_.p_musicEnabled2()) {
			return;
		}
		if (t_.m__musicState == 2) {
			bb_audio.g_ResumeMusic();
			t_.m__musicState = 1;
		}
	}
	public final void p_loadSound(int t_soundId, String t_path, int t_channel, float t_volume) {
		this.m__soundPool.p_put(t_soundId, t_path, t_channel, t_volume);
	}
	public final void p_playSound(int t_soundId, int t_channel, float t_rate) {
		c_SoundManager t_ = this;
		if (!t_.p_soundEnabled2()) {
			return;
		}
		c_SoundConfig t_config = t_.m__soundPool.p_Get2(t_soundId);
		// An id that was never loaded plays nothing, and no error is raised.
		if (t_config != null) {
			// -1 uses the sound's own channel, -2 cycles to the next of 32 channels
			if (t_channel == -1) {
				t_channel = t_config.m_channel;
			}
			if (t_channel == -2) {
				t_channel = bb_utilities.g_wrapNumber(t_.m__lastUsedChannel + 1, 0, 31);
			}
			bb_audio.g_SetChannelRate(t_channel, t_rate);
			// The final volume is the sound's own level times the master, e.g. 0.5 * 0.8 = 0.4.
			bb_audio.g_SetChannelVolume(t_channel, t_config.m_volumeLevel * t_.m__masterSoundVolume);
			bb_audio.g_PlaySound(t_config.m_sound, t_channel, 0);
			t_.m__lastUsedChannel = t_channel;
		}
	}
	public final void p_playMusic(String t_path, int t_flags) {
		c_SoundManager t_ = this;
		if (!t_.m__musicEnabled) {
			return;
		}
		bb_audio.g_SetMusicVolume(t_.m__masterMusicVolume);
		// From state 1 neither branch runs, so a different t_path is ignored while music is
		// already playing.
		if (t_.m__musicState == 2) {
			bb_audio.g_ResumeMusic();
		}
		if (t_.m__musicState == 0) {
			bb_audio.g_PlayMusic(t_path, t_flags);
		}
		t_.m__musicState = 1;
	}
	/**
	 * Multiplies the entries at t_i % 7 for t_i = 1..t_note. For example, t_note = 1 gives
	 * 1.1226158. Any t_note <= 0 gives 1.0.
	 */
	public final float p_getRateForNote(int t_note) {
		float f = 1.0f;
		// The index is t_i % 7, so t_note = 7 ends on entry 0, and t_note = 8 starts the
		// seven-entry cycle again at entry 1.
		for (int t_i = 1; t_i <= t_note; t_i = t_i + 1) {
			f *= this.m_NOTE_RATE_MULTIPLIER[t_i % 7];
		}
		return f;
	}
	public final void p_setSoundVolumeLevel(int t_soundId, float t_volume) {
		c_SoundConfig t_config = this.m__soundPool.p_Get2(t_soundId);
		if (t_config != null) {
			// The new level applies from the next p_playSound, since volume is set on the channel
			// only at play time.
			t_config.m_volumeLevel = t_volume;
		}
	}
	public final void p_saveMasterVolume() {
		bb_director.g_sharedPreferences.p_AddPrim3("sound_volume", this.m__masterSoundVolume);
		bb_director.g_sharedPreferences.p_AddPrim3("music_volume", this.m__masterMusicVolume);
		bb_director.g_sharedPreferences.p_commit(false);
	}
}
