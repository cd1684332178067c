package com.valritor.sweets;

interface c_ICarouselCallback{
	/**
	 * Tap reports the tile's index, the tile itself and tap coordinates.
	 */
	void p_onCarouselTileTap( int index, c_Node2d tile, float x, float y );	
}
