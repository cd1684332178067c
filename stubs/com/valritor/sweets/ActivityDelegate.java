// Stands in for Monkey X's Android runtime: a listener for the activity's lifecycle that native
// modules register on the game (BBAndroidGame._activityDelegates); MonkeyGame calls onCreate.
package com.valritor.sweets;

import android.os.Bundle;

class ActivityDelegate {
	public void onCreate(Bundle savedInstanceState) {}
}
