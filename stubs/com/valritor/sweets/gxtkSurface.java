package com.valritor.sweets;

import android.graphics.Bitmap;

/**
 * Stands in for Monkey X's Android image surface: one decoded bitmap that gxtkGraphics draws from.
 */
class gxtkSurface {
	Bitmap bitmap;

	gxtkSurface(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	int Width() {
		return bitmap.getWidth();
	}

	int Height() {
		return bitmap.getHeight();
	}
}
