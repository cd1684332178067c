package com.valritor.sweets;

/**
 * What the puzzle scene's parts (header area, keyboard) call back on the scene.
 */
interface c_IPuzzleScene{
	/**
	 * Leaves the puzzle for the level map; t_showInhouseAd lets an ad come first.
	 */
	void p_exitScene(boolean t_showInhouseAd);
	/**
	 * True shows the settings dialog, false hides it.
	 */
	void p_showSettingsDialog(boolean t_show);
	/**
	 * True shows the purchase dialog, false hides it.
	 */
	void p_showPurchaseDialog(boolean t_show);
	/**
	 * The letters joined so far; t_submit is true when the finger is lifted and the word is final.
	 */
	void p_onWordEntryUpdate(String t_word,boolean t_submit);
}
