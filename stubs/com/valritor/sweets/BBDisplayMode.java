// Stands in for Monkey X's Android runtime: a display mode (size in pixels).
package com.valritor.sweets;

class BBDisplayMode {
	int width;
	int height;

	BBDisplayMode(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
