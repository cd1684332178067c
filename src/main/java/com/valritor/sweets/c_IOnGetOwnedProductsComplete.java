package com.valritor.sweets;

/**
 * Told with the non-consumable products c_MonkeyStore found owned.
 */
interface c_IOnGetOwnedProductsComplete{
	/**
	 * t_result reports how the lookup went; t_products is what it found.
	 */
	void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
