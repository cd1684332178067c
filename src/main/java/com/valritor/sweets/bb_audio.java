/*
 * Static wrappers around the one gxtkAudio device stored by g_SetAudioDevice, which must be called
 * first since every other method uses g_device. Paths go through g_FixDataPath, and apart from
 * g_MusicState and g_PlayMusic each method returns 0 rather than a device result.
 */
package com.valritor.sweets;

class bb_audio {
    static gxtkAudio g_device;

    public static int g_SetAudioDevice(gxtkAudio device) {
        g_device = device;
        return 0;
    }

    public static int g_StopMusic() {
        g_device.StopMusic();
        return 0;
    }

    public static int g_SetMusicVolume(float volume) {
        g_device.SetMusicVolume(volume);
        return 0;
    }

    public static int g_MusicState() {
        return g_device.MusicState();
    }

    public static int g_PauseMusic() {
        g_device.PauseMusic();
        return 0;
    }

    public static int g_ResumeMusic() {
        g_device.ResumeMusic();
        return 0;
    }

    public static c_Sound g_LoadSound(String path) {
        gxtkSample sample = g_device.LoadSample(bb_data.g_FixDataPath(path));
        // A sample that fails to load gives null, not an empty c_Sound, so callers must check the
        // result.
        if (sample != null) {
            return new c_Sound().m_Sound_new(sample);
        }
        return null;
    }

    public static int g_SetChannelRate(int channel, float rate) {
        g_device.SetRate(channel, rate);
        return 0;
    }

    public static int g_SetChannelVolume(int channel, float volume) {
        g_device.SetVolume(channel, volume);
        return 0;
    }

    public static int g_PlaySound(c_Sound sound, int channel, int flags) {
        // A null sound, or one without a sample, is skipped without error.
        if (sound != null && sound.m_sample != null) {
            g_device.PlaySample(sound.m_sample, channel, flags);
        }
        return 0;
    }

    public static int g_PlayMusic(String path, int flags) {
        return g_device.PlayMusic(bb_data.g_FixDataPath(path), flags);
    }
}
