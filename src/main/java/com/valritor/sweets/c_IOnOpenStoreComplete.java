package com.valritor.sweets;

/**
 * Told when c_MonkeyStore has opened; t_interrupted are purchases left unfinished last time.
 */
interface c_IOnOpenStoreComplete{
	/**
	 * Interrupted purchases are handed over here, once the store has opened.
	 */
	void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
