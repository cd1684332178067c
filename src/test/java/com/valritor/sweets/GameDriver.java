package com.valritor.sweets;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The phone for the job tests, as Play is for the start command: starts MonkeyGame, lets the main
 * looper's clock run the game, and touches the game's own nodes where they are on the screen.
 */
class GameDriver {
	// How long a finger takes between two touch events.
	static final int TOUCH_MS = 50;

	/**
	 * Replaced on each restart, so read it again through phone.get() after one rather than keeping
	 * the old activity.
	 */
	ActivityController<MonkeyGame> phone;

	GameDriver() {
		start();
	}

	void start() {
		// setup() takes the activity through create, start and resume; the 300 ms then lets the
		// first scene come up before a test reads scene().
		phone = Robolectric.buildActivity(MonkeyGame.class).setup();
		idle(300);
	}

	// A new MonkeyGame, saved data kept.
	void restart() {
		// The old activity is taken down in the lifecycle order a phone uses before a new one is
		// built.
		phone.pause().stop().destroy();
		start();
	}

	static void idle(int ms) {
		// Moves the paused main looper's clock and runs every task due within it, so ms is game
		// time and a test takes no real time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * The casts in puzzle() and title() throw ClassCastException when another scene is active, so
	 * a test on the wrong screen fails there.
	 */
	static c_Scene scene() {
		return bb_director.g_activeScene;
	}

	static c_PuzzleScene puzzle() {
		return (c_PuzzleScene) scene();
	}

	static c_TitleScene title() {
		return (c_TitleScene) scene();
	}

	// The runtime on a plain activity, for the tests that run the game's parts without MonkeyGame.
	static AndroidGame runtime() {
		// Only created, never started or resumed; the BBAndroidGame built next is not kept here
		// and is made for what its constructor sets up.
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).create().get();
		new BBAndroidGame(activity, new AndroidGame.GameView(activity));
		return activity;
	}

	// The runtime with the game's globals and no saved data.
	static AndroidGame freshGame() {
		AndroidGame activity = runtime();
		GameGlobals.bbInit();
		// Assigned after bbInit, so the empty object is what tests see, whatever bbInit left in
		// m_data.
		c_Data.m_data = new c_JSONObject().m_JSONObject_new();
		return activity;
	}

	// A node's centre on the screen.
	static c_Point centre(c_Node2d n) {
		// The node's local centre taken into scene coordinates; a 100x40 node gives local (50,
		// 20).
		return n.p_toScene(n.p_width() * 0.5f, n.p_height() * 0.5f);
	}

	// Finger down on the first point, through the others, up on the last; then ms of play.
	void drag(int ms, c_Point... points) {
		touch(phone.get(), points);
		idle(ms);
	}

	// The touch events of a drag through the points, TOUCH_MS apart, in the game view's pixels.
	static void touch(Activity activity, c_Point... points) {
		int[] at = new int[2];
		// The game view's offset in the window is added to each point, since dispatchTouchEvent
		// takes window coordinates.
		BBAndroidGame.AndroidGame().GetGameView().getLocationInWindow(at);
		long down = SystemClock.uptimeMillis();
		// Runs points.length + 1 times: 3 points give DOWN p0, MOVE p1, MOVE p2, UP p2, and one
		// point is a tap. No points throws, as the index becomes -1.
		for (int i = 0; i <= points.length; i++) {
			c_Point p = points[Math.min(i, points.length - 1)];
			// Every event of the gesture shares the one down time.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.m_x + at[0], p.m_y + at[1], 0);
			activity.dispatchTouchEvent(e);
			e.recycle();
			// TOUCH_MS of play between events, so the game sees the finger take time.
			idle(TOUCH_MS);
		}
	}

	void tap(c_Node2d n) {
		drag(400, centre(n));
	}

	void back() {
		phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		phone.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(400);
	}

	// Taps the language scene's button for a language id.
	void choose(int language) {
		// Compares the id as text; every matching button is tapped, and no match taps nothing.
		c_ArrayList6 buttons = ((c_LanguageScene) scene()).m_buttons;
		for (int i = 0; i < buttons.p_Size(); i++) {
			if (buttons.p_Get2(i).m_id.equals(String.valueOf(language))) tap(buttons.p_Get2(i));
		}
	}

	// Drags across the plate's tiles that spell the word, one tile a letter.
	void spell(String word) {
		c_ArrayList9 tiles = puzzle().m_keyboard.tiles;
		List<c_KeyboardTile> path = new ArrayList<>();
		// Greedy: each letter takes the first plate tile not used yet, so a repeated letter needs
		// as many tiles. A letter not on the plate is skipped and the drag spells a shorter word.
		for (int c = 0; c < word.length(); c++) {
			for (int i = 0; i < tiles.p_Size(); i++) {
				c_KeyboardTile t = tiles.p_Get2(i);
				if (!path.contains(t) && t.letter().equals(word.substring(c, c + 1))) {
					path.add(t);
					break;
				}
			}
		}
		List<c_Point> points = new ArrayList<>();
		for (c_KeyboardTile t : path) points.add(centre(t));
		drag(200, points.toArray(new c_Point[0]));
	}

	// Spells every main word not yet found.
	void solve() {
		c_ArrayList7 words = puzzle().m_currentPuzzle.m_mainWords;
		for (int i = 0; i < words.p_Size(); i++) {
			if (!words.p_Get2(i).p_isSolved()) spell(words.p_Get2(i).m_word);
		}
	}
}
