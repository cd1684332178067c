// Stands in for Monkey X's Android runtime: the game delegate, the set of callbacks the runtime
// makes into the game (c_GameDelegate overrides them all).
package com.valritor.sweets;

class BBGameDelegate {
	public void StartGame() {}
	public void SuspendGame() {}
	public void ResumeGame() {}
	public void UpdateGame() {}
	public void RenderGame() {}
	// Key: 1 down, 2 up. Touch: 7 down, 8 up, 9 move. Mouse 4/5/6 and motion 10 are not sent on Android.
	public void KeyEvent(int event, int data) {}
	public void MouseEvent(int event, int data, float x, float y) {}
	public void TouchEvent(int event, int data, float x, float y) {}
	public void MotionEvent(int event, int data, float x, float y, float z) {}
	public void DiscardGraphics() {}
}
