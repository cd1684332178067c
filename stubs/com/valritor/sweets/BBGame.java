// Stands in for Monkey X's Android runtime: the platform-neutral game object that mojo's bb_app
// talks to (BBGame.Game()). It holds the delegate, the update rate and the started/suspended
// state, and passes the platform's events to the delegate; a RuntimeException out of the game
// (bb_std_lang.error) ends in Die. BBAndroidGame fills in the platform part.
package com.valritor.sweets;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

abstract class BBGame {
	private static BBGame _game;

	BBGameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;

	BBGame() {
		_game = this;
	}

	static BBGame Game() {
		return _game;
	}

	void SetDelegate(BBGameDelegate delegate) {
		_delegate = delegate;
	}

	BBGameDelegate Delegate() {
		return _delegate;
	}

	void SetUpdateRate(int updateRate) {
		_updateRate = updateRate;
	}

	// An empty message is bb_app.g_EndApp: the app ends without a report.
	void Die(RuntimeException ex) {
		String msg = ex.getMessage();
		if (msg != null && msg.length() == 0) return;
		bb_std_lang.print("Monkey runtime error: " + msg);
		ex.printStackTrace(System.out);
	}

	// How far the phone's wall clock is ahead of this machine's (Play's "later" step), in ms.
	static long _clockAhead = 0;

	// Year, month (1-12), day, hours, minutes, seconds, milliseconds.
	void GetDate(int[] date) {
		// Shifted by _clockAhead, unlike Monkey's, which reads the device clock as it is.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis() + _clockAhead);
		int[] now = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
			c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND)};
		System.arraycopy(now, 0, date, 0, Math.min(now.length, date.length));
	}

	// The whole file as UTF-8 text, "" when it cannot be opened.
	String LoadString(String path) {
		InputStream in = OpenInputStream(path);
		if (in == null) return "";
		try {
			return readAll(in);
		} catch (IOException ex) {
			return "";
		}
	}

	// The rest of the stream as UTF-8 text; the stream is closed.
	static String readAll(InputStream in) throws IOException {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	abstract InputStream OpenInputStream(String path);
	abstract String LoadState();
	abstract void SaveState(String state);
	abstract int Millisecs();
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	abstract void OpenUrl(String url);

	// The platform's events, passed on to the delegate; any error out of the game goes to Die.
	void StartGame() {
		_started = true;
		try { _delegate.StartGame(); } catch (RuntimeException ex) { Die(ex); }
	}

	void SuspendGame() {
		if (!_started || _suspended) return;
		_suspended = true;
		try { _delegate.SuspendGame(); } catch (RuntimeException ex) { Die(ex); }
	}

	void ResumeGame() {
		if (!_started || !_suspended) return;
		_suspended = false;
		try { _delegate.ResumeGame(); } catch (RuntimeException ex) { Die(ex); }
	}

	void UpdateGame() {
		try { _delegate.UpdateGame(); } catch (RuntimeException ex) { Die(ex); }
	}

	void RenderGame() {
		try { _delegate.RenderGame(); } catch (RuntimeException ex) { Die(ex); }
	}

	void KeyEvent(int event, int data) {
		if (!_started) return;
		try { _delegate.KeyEvent(event, data); } catch (RuntimeException ex) { Die(ex); }
	}

	void TouchEvent(int event, int data, float x, float y) {
		if (!_started) return;
		try { _delegate.TouchEvent(event, data, x, y); } catch (RuntimeException ex) { Die(ex); }
	}
}
