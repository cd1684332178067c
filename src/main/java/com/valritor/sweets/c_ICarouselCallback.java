package com.valritor.sweets;

interface c_ICarouselCallback{
	/**
	 * Tap reports the carousel id, the tile itself and tap coordinates.
	 */
	void p_onCarouselTileTap( int carouselId, c_Node2d tile, float x, float y );	
}
