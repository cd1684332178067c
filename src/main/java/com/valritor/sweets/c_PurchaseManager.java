/*
 * Wraps the store so that the game can open it, look up products and buy them, with results
 * forwarded to a data processor and to the active scene. The active scene gets them only when it
 * implements the purchase listener. A purchase asked for while the store is closed is remembered,
 * the store is opened, and the buy is resumed from the owned-products callback. Busy,
 * missing-product and failed-open cases are reported to the listener with statuses 2, -1 and 3.
 */
package com.valritor.sweets;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	String m__pendingSku="";
	boolean m__hasPendingPurchase=false;
	boolean m__hasPendingRestore=false;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_dataProcessor){
		this.m__dataProcessor=t_dataProcessor;
		this.m__store=new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_identifiers,int t_type){
		this.m__store.p_AddProducts(t_identifiers,t_type);
	}
	public final void p_openStore(){
		this.m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String t_sku){
		return this.m__store.p_GetProduct(t_sku);
	}
	/**
	 * Looked up on each call, so results go to whichever scene is active when the callback fires;
	 * null when there is none.
	 */
	public final c_IPurchaseListener p_getListener(){
		c_IPurchaseListener t_listener=null;
		if(bb_director.g_activeScene!=null){
			t_listener=bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return t_listener;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_IPurchaseListener t_listener=p_getListener();
		// A busy store rejects the request at once with status 2, even before checking whether it
		// is open.
		if(this.m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
			return;
		}
		if(this.m__store.p_IsOpen()){
			c_Product t_product=this.m__store.p_GetProduct(t_sku);
			if(t_product!=null){
				this.m__store.p_BuyProductAsync(t_product,this);
			}else{
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(-1,null,0,"");
				}
				bb_std_lang.print("ERROR: product "+t_sku+" not found");
			}
		}else{
			// Only one pending SKU is kept, so a second request before the store opens replaces
			// the first.
			this.m__pendingSku=t_sku;
			this.m__hasPendingPurchase=true;
			p_openStore();
		}
	}
	public final void p_OnBuyProductComplete2(int t_status,c_Product t_product,int t_receiptQuantity,String t_receiptToken){
		// Only status 0 saves the purchase, but the listener hears about every status.
		if(t_status==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_savePurchase(t_product,t_receiptQuantity);
			}
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_status,t_product,t_receiptQuantity,t_receiptToken);
		}
	}
	@Override
	public final void p_OnBuyProductComplete(int t_status,c_Product t_product){
		p_OnBuyProductComplete2(t_status,t_product,1,"");
	}
	@Override
	public final void p_OnOpenStoreComplete(int t_status,c_Product[] t_openedProducts){
		if(t_status==0){
			int t_4=0;
			while(t_4<bb_std_lang.length(t_openedProducts)){
				c_Product t_product=t_openedProducts[t_4];
				// Each product handed back on opening goes through the purchase-complete path with
				// status 0, which saves it and notifies the listener.
				p_OnBuyProductComplete(0,t_product);
				t_4=t_4+1;
			}
			// Products of type 2 that are marked owned are collected and passed to the processor's
			// restore step.
			c_Product[] t_products=this.m__store.p_GetProducts2(2);
			c_Stack3 t_restoredProducts=new c_Stack3().m_Stack_new();
			c_Product[] t_5=t_products;
			int t_6=0;
			while(t_6<bb_std_lang.length(t_5)){
				c_Product t_product2=t_5[t_6];
				t_6=t_6+1;
				if(t_product2.p_isOwned()){
					t_restoredProducts.p_Push7(t_product2);
				}
			}
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(t_restoredProducts.p_ToArray());
			}
		}else{
			// On a failed open, each pending flag is cleared and reported with status 3, so a
			// later request starts fresh.
			c_IPurchaseListener t_listener=p_getListener();
			if(this.m__hasPendingRestore){
				this.m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	@Override
	public final void p_OnGetOwnedProductsComplete(int t_status,c_Product[] t_ownedProducts){
		if(t_status==0){
			if(this.m__dataProcessor!=null){
				this.m__dataProcessor.p_restorePurchases(t_ownedProducts);
			}
			// Here the purchase queued by p_sendPurchaseRequest is resumed, after owned products
			// have been restored.
			if(this.m__hasPendingPurchase){
				this.m__hasPendingPurchase=false;
				c_Product t_product=this.m__store.p_GetProduct(this.m__pendingSku);
				this.m__store.p_BuyProductAsync(t_product,this);
			}
		}
		// The listener is told of the restore outcome whatever the status.
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onRestorePurchasesComplete(t_status,t_ownedProducts);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
}
