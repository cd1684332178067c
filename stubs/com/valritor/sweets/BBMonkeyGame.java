// Stands in for Monkey X's Android runtime: the game object that MonkeyGame builds for its
// activity and view; everything it does is BBAndroidGame's.
package com.valritor.sweets;

class BBMonkeyGame extends BBAndroidGame {
	BBMonkeyGame(AndroidGame activity, AndroidGame.GameView view) {
		super(activity, view);
	}
}
