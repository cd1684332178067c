/*
 * Applies a completed purchase. It credits the coins mapped to the product's SKU, sets the
 * "hadIAP" preference and the paying-user flag, then saves game data. Restoring purchases does
 * nothing here.
 */
package com.valritor.sweets;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	@Override
	public final void p_savePurchase(c_Product t_product,int t_quantity){
		if(bb_director.g_uiLanguageId>=0){
			String t_msg=c_UIText.m_language[bb_director.g_uiLanguageId];
		}
		// The coin amount is looked up from the SKU alone.
		c_Data.m_addCoins(c_Data.m_getSkuCoins(t_product.p_Identifier()));
		int t_index=c_Data.m_getSkuIndex(t_product.p_Identifier());
		if(t_index>=0){
			bb_utilities.g_round(Float.parseFloat(c_Data.m_skuPrice[t_index].trim()));
		}
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		GameGlobals.g_isPayingUser=true;
		// Saving comes last so that the coin credit and the flags set above are persisted
		// together.
		c_Data.m_saveData();
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(){
		return this;
	}
	@Override
	public final void p_restorePurchases(c_Product[] t_products){
	}
}
