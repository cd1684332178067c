package com.valritor.sweets;

/**
 * Told when a c_MonkeyStore purchase has ended; result 0 means bought.
 */
interface c_IOnBuyProductComplete{
	/**
	 * t_product names which purchase ended, whether or not it succeeded.
	 */
	void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
