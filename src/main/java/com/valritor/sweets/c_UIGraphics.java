/*
 * Holds shared colour arrays and the safe-area insets read from the platform, which are fetched
 * whenever the array is empty; index 0 is the top inset and index 1 the bottom.
 */
package com.valritor.sweets;

class c_UIGraphics
{
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_GREY_192;
	static int[] m_COLOR_RED;
	static float[] m_SAFE_MARGINS;
	
	public static void m_initSafeMargins(){
		m_SAFE_MARGINS = nuts.getSafeAreaInsets();
	}

	public static float m_SAFE_BOTTOM() {
		if (bb_std_lang.length(m_SAFE_MARGINS) == 0) m_initSafeMargins();
		return m_SAFE_MARGINS[1]; 
	}
	
	public static float m_SAFE_TOP() {
		if (bb_std_lang.length(m_SAFE_MARGINS) == 0) m_initSafeMargins();
		return m_SAFE_MARGINS[0]; 
	}
	
	public static float m_SAFE_HEIGHT() { return bb_app.g_DeviceHeight() - m_SAFE_TOP() - m_SAFE_BOTTOM(); }
}
