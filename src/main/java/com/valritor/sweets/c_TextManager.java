/*
 * Declares only static string tables, some one-dimensional and some two-dimensional, and adds no
 * methods.
 */
package com.valritor.sweets;

class c_TextManager extends c_UIText {
	static String[] m_extraWord;
	static String[][] m_pricePointInfo;
	static String[] m_notificationTitle;
	static String[] m_notificationMessage;
	static String[][] m_pbBigText;
	static String[][] m_hbBigText;
}
