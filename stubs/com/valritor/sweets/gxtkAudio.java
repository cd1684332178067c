// Stands in for Monkey X's Android runtime: the audio device (mojo's bb_audio). It plays nothing
// but keeps its state: samples load when their asset exists, channels keep their sample, and
// music is stopped (0), playing (1) or paused (2) with its path and volume.
// Nothing ends by itself, as there is no sound whose end could be reached.
package com.valritor.sweets;

class gxtkAudio {
	static final int CHANNELS = 32;

	final gxtkSample[] channelSample = new gxtkSample[CHANNELS];
	String musicPath = "";
	int musicState;
	float musicVolume = 1;

	// Whether the data path names a file.
	static boolean exists(String path) {
		java.io.InputStream in = BBGame.Game().OpenInputStream(path);
		if (in == null) return false;
		try { in.close(); } catch (java.io.IOException ex) { }
		return true;
	}

	// The sample for a data path, or null when there is no such file.
	gxtkSample LoadSample(String path) {
		return exists(path) ? new gxtkSample(path) : null;
	}

	int PlaySample(gxtkSample sample, int channel, int flags) {
		channelSample[channel] = sample;
		return 0;
	}

	int SetVolume(int channel, float volume) {
		return 0;
	}

	int SetRate(int channel, float rate) {
		return 0;
	}

	// 0 when the music file exists and "plays", -1 when it is missing.
	int PlayMusic(String path, int flags) {
		if (!exists(path)) return -1;
		musicPath = path;
		musicState = 1;
		return 0;
	}

	int StopMusic() {
		musicState = 0;
		return 0;
	}

	int PauseMusic() {
		if (musicState == 1) musicState = 2;
		return 0;
	}

	int ResumeMusic() {
		if (musicState == 2) musicState = 1;
		return 0;
	}

	int MusicState() {
		return musicState;
	}

	int SetMusicVolume(float volume) {
		musicVolume = volume;
		return 0;
	}

	// The app going to the background or coming back; the music's own state is kept as it is.
	int Suspend() {
		return 0;
	}

	int Resume() {
		return 0;
	}
}
