// Stands in for Monkey X's Android runtime: the Activity base of MonkeyGame, with the game
// (_game) and its view (_view). Pausing suspends the game and resuming resumes it; the back key
// goes to the game as key 416. GameView shows the frame the renderer (gxtkGraphics) draws into
// frameBitmap() and passes touches on (7 down, 8 up, 9 move; pointer id, view pixels).
package com.valritor.sweets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class AndroidGame extends Activity {
	BBAndroidGame _game;
	GameView _view;

	@Override
	protected void onPause() {
		super.onPause();
		if (_game != null) _game.SuspendGame();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (_game != null) _game.ResumeGame();
	}

	@Override
	protected void onDestroy() {
		if (_game != null) _game.Stop();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		_game.KeyEvent(1, 416);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
		_game.KeyEvent(2, 416);
		return true;
	}

	/**
	 * A plain View that shows a bitmap, unlike Monkey's GameView, which is an OpenGL ES surface.
	 */
	public static class GameView extends View {
		private Bitmap _frame;

		public GameView(Context context) {
			super(context);
		}

		public GameView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		// The frame, as big as the view; made anew when the view's size changes.
		public Bitmap frameBitmap() {
			int w = getWidth(), h = getHeight();
			if (_frame == null || _frame.getWidth() != w || _frame.getHeight() != h) {
				_frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			}
			return _frame;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (_frame != null) canvas.drawBitmap(_frame, 0, 0, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			BBAndroidGame game = BBAndroidGame.AndroidGame();
			int i = e.getActionIndex();
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				game.TouchEvent(7, e.getPointerId(i), e.getX(i), e.getY(i));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				game.TouchEvent(8, e.getPointerId(i), e.getX(i), e.getY(i));
				break;
			case MotionEvent.ACTION_MOVE:
				for (int p = 0; p < e.getPointerCount(); p++) game.TouchEvent(9, e.getPointerId(p), e.getX(p), e.getY(p));
				break;
			}
			return true;
		}
	}
}
