// Stands in for Monkey X's Android runtime: a loaded sound sample. The audio device is silent, so
// a sample is just the data path it was loaded from.
package com.valritor.sweets;

class gxtkSample {
	final String path;

	gxtkSample(String path) {
		this.path = path;
	}
}
