/*
 * Modal store dialog that stacks one button for each coin SKU, showing localized texts and a
 * price. It shows the store's price when known and a fallback otherwise. A touch on an enabled
 * button closes the dialog and reports that button's index to the callback.
 */
package com.valritor.sweets;

class c_PurchaseDialog extends c_ModalDialog{
	c_IAPItemButton[] m_iapButtons=new c_IAPItemButton[0];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback,boolean t_contentBg){
		super.m_ModalDialog_new(t_width,t_height,t_title,t_callback,t_contentBg);
		c_Sprite t_btnClose=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_close.png","",1,c_Image.m_DefaultFlags));
		p_addButton("close",t_btnClose);
		// Button count follows the number of coin SKUs.
		m_iapButtons=new c_IAPItemButton[bb_std_lang.length(c_Data.m_skuCoins)];
		float t_contentH=m_content.p_height();
		float t_contentW=m_content.p_width();
		// Button height is a fifth of the content width, and consecutive buttons are 10% of that
		// height apart.
		float t_btnH=0.2f*t_contentW;
		float t_stepY=t_btnH*1.1f;
		// buttons are stacked vertically and centred within the content area
		float t_startY=(t_contentH-(bb_std_lang.length(m_iapButtons)-1)*1.1f*t_btnH-t_btnH)*0.5f;
		String[] t_prices=bb_std_lang.stringArray(bb_std_lang.length(c_Data.m_skuPrice));
		int t_5=0;
		while(t_5<bb_std_lang.length(t_prices)){
			c_Product t_product=bb_purchasemanager.g_purchaseManager.p_getProduct(c_Data.m_getSku(t_5));
			// The store's localized price is used when the product exists and has a non-empty
			// price; otherwise a dollar sign is prefixed to the stored price string.
			if(t_product!=null && t_product.p_Price().length()>0){
				t_prices[t_5]=t_product.p_Price();
			}else{
				t_prices[t_5]="$"+c_Data.m_skuPrice[t_5];
			}
			t_5+=1;
		}
		int t_6=0;
		while(t_6<bb_std_lang.length(m_iapButtons)){
			// Texts are indexed first by UI language and then by button index, so those tables
			// need an entry for every SKU.
			m_iapButtons[t_6]=new c_IAPItemButton().m_IAPItemButton_new(t_6,t_contentW,t_btnH,c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][t_6],c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+t_prices[t_6],c_Data.m_skuCoins[t_6],c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][t_6]);
			// Anchored at top-centre, so x is the content's horizontal middle and y is the
			// button's top edge.
			m_iapButtons[t_6].p_setAnchorPoint(0.5f,0.0f);
			m_iapButtons[t_6].p_setPosition(m_content.p_width()*0.5f,t_startY);
			t_startY+=t_stepY;
			m_content.p_addChild(m_iapButtons[t_6]);
			t_6=t_6+1;
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		// The base dialog's own buttons, such as close, get the touch first.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			int t_3=0;
			while(t_3<bb_std_lang.length(m_iapButtons)){
				// The first enabled button under the touch wins. The dialog is hidden before the
				// callback runs, and the callback gets the index as a string.
				if(m_iapButtons[t_3].m_isEnabled && m_iapButtons[t_3].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,String.valueOf(m_iapButtons[t_3].m_index));
					return true;
				}
				t_3=t_3+1;
			}
		}
		return false;
	}
}
