package com.valritor.sweets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import java.io.InputStream;

/**
 * Stands in for Monkey X's Android renderer (the native graphics device of mojo): a plain renderer
 * that draws with android.graphics.Canvas into the bitmap the GameView shows. Between BeginRender
 * and EndRender it draws into BBAndroidGame.AndroidGame().GetGameView().frameBitmap(); EndRender
 * invalidates the view. Images open through BBGame.Game().OpenInputStream and decode with
 * BitmapFactory.
 */
class gxtkGraphics {
	Canvas canvas;
	android.graphics.Matrix matrix = new android.graphics.Matrix();
	float[] values = new float[9];
	Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	int r = 255, g = 255, b = 255;
	Rect scissor = new Rect();
	Rect src = new Rect();
	android.graphics.RectF dst = new android.graphics.RectF();

	/** 1 when there is a frame bitmap to draw into, 0 when the view has no size yet. */
	int BeginRender() {
		AndroidGame.GameView view = BBAndroidGame.AndroidGame().GetGameView();
		if (view.getWidth() <= 0 || view.getHeight() <= 0) return 0;
		Bitmap frame = view.frameBitmap();
		canvas = new Canvas(frame);
		scissor.set(0, 0, frame.getWidth(), frame.getHeight());
		return 1;
	}

	void EndRender() {
		if (canvas == null) return;
		canvas = null;
		BBAndroidGame.AndroidGame().GetGameView().invalidate();
	}

	void DiscardGraphics() {
	}

	gxtkSurface LoadSurface(String path) {
		try (InputStream in = BBGame.Game().OpenInputStream(path)) {
			if (in == null) return null;
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return bitmap == null ? null : new gxtkSurface(bitmap);
		} catch (java.io.IOException e) {
			return null;
		}
	}

	int SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		// Monkey's matrix maps (x,y) to (x*ix + y*jx + tx, x*iy + y*jy + ty).
		values[0] = ix; values[1] = jx; values[2] = tx;
		values[3] = iy; values[4] = jy; values[5] = ty;
		values[6] = 0; values[7] = 0; values[8] = 1;
		matrix.setValues(values);
		return 0;
	}

	int SetColor(float red, float green, float blue) {
		if ((int) red == r && (int) green == g && (int) blue == b) return 0;
		r = (int) red; g = (int) green; b = (int) blue;
		paint.setColorFilter(r == 255 && g == 255 && b == 255 ? null
				: new PorterDuffColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.MULTIPLY));
		return 0;
	}

	int SetAlpha(float a) {
		paint.setAlpha((int) (a * 255));
		return 0;
	}

	int SetScissor(int x, int y, int w, int h) {
		scissor.set(x, y, x + w, y + h);
		return 0;
	}

	/** Draws the part srcX,srcY,srcW,srcH of the surface with its top-left corner at x,y. */
	int DrawSurface2(gxtkSurface surface, float x, float y, int srcX, int srcY, int srcW, int srcH) {
		if (canvas == null) return 0;
		canvas.save();
		canvas.clipRect(scissor);
		canvas.concat(matrix);
		src.set(srcX, srcY, srcX + srcW, srcY + srcH);
		dst.set(x, y, x + srcW, y + srcH);
		canvas.drawBitmap(surface.bitmap, src, dst, paint);
		canvas.restore();
		return 0;
	}
}
