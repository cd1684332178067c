package com.valritor.sweets;

/**
 * Turns completed purchases into the game's own data (coins, paying-user flag).
 */
interface c_IPurchaseDataProcessor{
	/**
	 * t_quantity is how many units of t_product were bought.
	 */
	void p_savePurchase(c_Product t_product,int t_quantity);
	void p_restorePurchases(c_Product[] t_products);
}
