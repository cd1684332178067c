package com.valritor.sweets;

/**
 * A scene that shows purchase results. Results: 0 success, 1 cancelled, 2 store busy, 3 store
 * unavailable, anything else an error.
 */
interface c_IPurchaseListener{
	void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_receipt);
	/**
	 * Restores report with the same result codes, plus the products found.
	 */
	void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
