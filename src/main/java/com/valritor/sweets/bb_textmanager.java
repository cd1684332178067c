package com.valritor.sweets;

/**
 * Scales text heights for the interface language; 1 unless c_GameActivity sets another.
 */
class bb_textmanager{
	static float g_FONT_HEIGHT_MULTIPLIER;
}
