package com.valritor.sweets;

class c_SoundPool extends c_IntMap2 {
	public c_SoundPool() {
	}
	public final c_SoundPool m_SoundPool_new() {
		super.m_IntMap_new();
		return this;
	}
	/**
	 * Loads the file at once and stores it under id t_soundId with channel t_channel and volume
	 * t_volume.
	 */
	public final void p_put(int t_soundId, String t_path, int t_channel, float t_volume) {
		this.p_Set3(t_soundId, new c_SoundConfig().m_SoundConfig_new(bb_audio.g_LoadSound(t_path), t_channel, t_volume));
	}
}
