package com.valritor.sweets;

/**
 * The fonts the UI draws with; c_GameActivity loads them for the interface language.
 */
class bb_uigraphics{
	static c_BitmapFont g_smallFont;
	static c_BitmapFont g_boldFont;
}
