package com.valritor.sweets;

/**
 * The game's colour table (RGB triples, 0..255) and the pill images; GameGlobals.bbInit sets them.
 */
class c_ImageManager{
	static int[] m_COLOR_BG;
	static int[] m_COLOR_CREAM_HEADER_LABEL;
	static int[] m_COLOR_CREAM_SHELF_BG;
	static int[] m_COLOR_BROWN_PLATE_RIM;
	static int[] m_COLOR_CREAM_PLATE_CENTER;
	static int[] m_COLOR_DOTS;
	static int[] m_COLOR_DOTS_SHADOW;
	/**
	 * Strings, so these name the pill images rather than hold them.
	 */
	static String[] m_PILLS;
}
