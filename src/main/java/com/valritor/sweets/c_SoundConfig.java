/*
 * A plain holder pairing a c_Sound with a channel number and volume level, all set together by the
 * first constructor. The second constructor leaves them null, 0 and 0.
 */
package com.valritor.sweets;

	class c_SoundConfig
	{
		c_Sound m_sound = null;
		int m_channel = 0;
		float m_volumeLevel = 0;
		public final c_SoundConfig m_SoundConfig_new(c_Sound sound, int channel, float volumeLevel)
		{
			this.m_sound = sound;
			this.m_channel = channel;
			this.m_volumeLevel = volumeLevel;
			return this;
		}
		public final c_SoundConfig m_SoundConfig_new2()
		{
			return this;
		}
		//--------------------------------------------------------------------------------------------------------------
}
