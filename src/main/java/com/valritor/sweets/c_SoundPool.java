package com.valritor.sweets;

class c_SoundPool extends c_IntMap2 {
	public c_SoundPool() {
	}
	public final c_SoundPool m_SoundPool_new() {
		super.m_IntMap_new();
		return this;
	}
	/**
	 * Loads the file at once and stores it under id i with channel i2 and volume f.
	 */
	public final void p_put(int i, String t_path, int i2, float f) {
		this.p_Set3(i, new c_SoundConfig().m_SoundConfig_new(bb_audio.g_LoadSound(t_path), i2, f));
	}
}
