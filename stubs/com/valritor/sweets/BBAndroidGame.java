// Stands in for Monkey X's Android runtime: the game on Android. It runs the frame loop on the
// main looper (StartGame once the view has a size, then UpdateGame and RenderGame every frame at
// the update rate), reads "monkey://data/x" from the app's assets at "monkey/x" (other paths
// from files, "http(s)://..." over the network), keeps the saved state in SharedPreferences
// and takes its clock from SystemClock.uptimeMillis.
package com.valritor.sweets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

class BBAndroidGame extends BBGame {
	private static BBAndroidGame _androidGame;

	final AndroidGame _activity;
	final AndroidGame.GameView _view;
	final ArrayList<ActivityDelegate> _activityDelegates = new ArrayList<ActivityDelegate>();

	private final Handler _handler = new Handler(Looper.getMainLooper());
	private final Runnable _frame = new Runnable() {
		public void run() {
			Frame();
		}
	};
	private boolean _running;

	BBAndroidGame(AndroidGame activity, AndroidGame.GameView view) {
		_activity = activity;
		_view = view;
		_androidGame = this;
	}

	static BBAndroidGame AndroidGame() {
		return _androidGame;
	}

	Activity GetActivity() {
		return _activity;
	}

	AndroidGame.GameView GetGameView() {
		return _view;
	}

	// Starts the frame loop.
	void Run() {
		if (_running || _activity.isFinishing()) return;
		_running = true;
		_handler.post(_frame);
	}

	void Stop() {
		_running = false;
		_handler.removeCallbacks(_frame);
	}

	/**
	 * This loop is paced by the main looper, unlike Monkey's, which runs on the GL render thread.
	 */
	private void Frame() {
		if (!_running) return;
		long next = SystemClock.uptimeMillis() + (_updateRate > 0 ? 1000 / _updateRate : 16);
		if (!_started && _view.getWidth() > 0 && _view.getHeight() > 0) StartGame();
		if (_started && !_suspended) {
			if (_running) UpdateGame();
			if (_running) RenderGame();
		}
		if (_running) _handler.postAtTime(_frame, next);
	}

	@Override
	void Die(RuntimeException ex) {
		super.Die(ex);
		Stop();
		_started = false;
		_activity.finish();
	}

	// "monkey://data/x" is the asset "monkey/x"; "http://..." and "https://..." are fetched (the ad
	// icons; the ad address goes where BBHttpRequest sends it); any other path is a file. null
	// when missing.
	@Override
	InputStream OpenInputStream(String path) {
		String prefix = "monkey://data/";
		try {
			if (path.startsWith(prefix)) return _activity.getAssets().open("monkey/" + path.substring(prefix.length()));
			if (path.startsWith("http://") || path.startsWith("https://")) return new URL(BBHttpRequest.AdServer(path)).openStream();
			return new FileInputStream(path);
		} catch (IOException ex) {
			return null;
		}
	}

	@Override
	String LoadState() {
		return _activity.getSharedPreferences("gamestate", Context.MODE_PRIVATE).getString("state", "");
	}

	@Override
	void SaveState(String state) {
		_activity.getSharedPreferences("gamestate", Context.MODE_PRIVATE).edit().putString("state", state).commit();
	}

	@Override
	int Millisecs() {
		return (int) SystemClock.uptimeMillis();
	}

	@Override
	int GetDeviceWidth() {
		return _view.getWidth();
	}

	@Override
	int GetDeviceHeight() {
		return _view.getHeight();
	}

	@Override
	BBDisplayMode[] GetDisplayModes() {
		return new BBDisplayMode[]{GetDesktopMode()};
	}

	@Override
	BBDisplayMode GetDesktopMode() {
		DisplayMetrics metrics = _activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(metrics.widthPixels, metrics.heightPixels);
	}

	@Override
	void OpenUrl(String url) {
		_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
