package com.valritor.sweets;

/**
 * Dialog shown when the periodic bonus has been granted: a coin with the number of bonus coins
 * and an ok button.
 */
class c_BonusDialog extends c_ModalDialog{
	c_Label m_amountLabel=null;
	public final c_BonusDialog m_BonusDialog_new(float t_width,float t_height,String t_header,c_IDialogCallback t_callback,boolean t_contentBg){
		super.m_ModalDialog_new(t_width,t_height,t_header,t_callback,t_contentBg);
		p_addButton("ok",(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png","",1,c_Image.m_DefaultFlags)));
		c_Sprite t_coin=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/coin_full.png","",1,c_Image.m_DefaultFlags));
		// The coin takes 45% of the content height and sits in its upper half.
		t_coin.p_resizeBy2((m_content.p_height()*0.45f)/t_coin.p_height(),true,true);
		t_coin.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.35f);
		m_content.p_addChild(t_coin);
		// The text stays empty until p_show fills it.
		m_amountLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_amountLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		m_content.p_addChild(m_amountLabel);
		return this;
	}
	/**
	 * The amount is read again on each show, because the ad configuration may change the bonus.
	 */
	@Override
	public final void p_show(boolean t_doShow){
		if(t_doShow){
			// The coin word is chosen by the current UI language.
			m_amountLabel.p_setText("+"+String.valueOf(c_Data.m_PERIODIC_BONUS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId],"");
			// The smaller of two factors is used, so the label fits both 20% of the content height
			// and 95% of its width. With content 300x400 and a label 50x400, the factors are 60/50
			// = 1.2 and 380/400 = 0.95, so 0.95 is used. Each factor comes from the label's
			// current size, which keeps repeated shows from compounding.
			m_amountLabel.p_resizeBy2(bb_math.g_Min2((m_content.p_height()*0.2f)/m_amountLabel.p_height(),(m_content.p_width()*0.95f)/m_amountLabel.p_width()),true,true);
			m_amountLabel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.8f);
		}
		// The label is laid out before the dialog is shown.
		super.p_show(t_doShow);
	}
}
