package com.valritor.sweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The store opens and knows the game's products, but a purchase comes back unpaid: the active
// scene hears "not bought" (-1, an error), and no coins, paying-user flag or owned product follow.
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
	static class ShopScene extends c_Scene implements c_IPurchaseListener {
		/**
		 * -99 matches no store result, so the check on result below also proves the callback ran.
		 */
		int result = -99;
		c_Product product;
		@Override
		public void p_onPurchaseComplete(int t_result, c_Product t_product, int t_quantity, String t_receipt) {
			result = t_result;
			product = t_product;
		}
		@Override
		public void p_onRestorePurchasesComplete(int t_result, c_Product[] t_products) {
		}
	}

	@Test
	public void anUnpaidPurchaseReportsNotBoughtAndGivesNothing() {
		GameDriver.freshGame();
		ShopScene scene = new ShopScene();
		bb_director.g_activeScene = scene;
		c_PurchaseManager manager = new c_PurchaseManager().m_PurchaseManager_new(new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new());
		manager.p_addProducts(c_Data.m_getAllSkus(), 1);
		manager.p_openStore();
		// Delivers the store-open result, which makes the products known before they are looked
		// up.
		bb_asyncevent.g_UpdateAsyncEvents();
		String sku = c_Data.m_getSku(2);
		assertEquals(sku, manager.p_getProduct(sku).p_Identifier());

		manager.p_sendPurchaseRequest(sku);
		// Without this poll the purchase result never reaches the scene, and result stays -99.
		bb_asyncevent.g_UpdateAsyncEvents();
		assertEquals(-1, scene.result);
		// The listener gets the manager's own product object, the same instance and not a copy.
		assertSame(manager.p_getProduct(sku), scene.product);
		assertFalse(scene.product.p_isOwned());
		assertEquals(c_Data.m_START_COINS, c_Data.m_getCoinCount());
		assertFalse(GameGlobals.g_isPayingUser);
		assertFalse(bb_director.g_sharedPreferences.p_GetItem5("hadIAP", false));
	}
}
