/*
 * Shows a coin count on a plate sprite: the constructor loads the cached plate image, scales it to
 * the requested height and adds a brown label centered near mid-height. p_value3 keeps the label
 * text and the stored value in step, and p_value returns that value.
 */
package com.valritor.sweets;

// ===========================================================================
// A coin counter: a background plate with a label showing the value.
// ===========================================================================
class c_CoinCounter extends c_Sprite{
	c_CoinCounter(){
		super();
		m_counter=null;
		m__value=0;
	}
	c_Label m_counter;
	/**
	 * Writing through this method, not m__value alone, keeps the shown text matching p_value.
	 */
	public final void p_value3(int n){
		this.m_counter.p_setText(String.valueOf(n),"");
		this.m__value=n;
	}
	int m__value;
	public final int p_value(){
		return m__value;
	}
	public final c_CoinCounter m_CoinCounter_new(float height){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_coin_counter.png","",1,c_Image.m_DefaultFlags));
		// The factor keeps the aspect ratio, e.g. a 40-high plate asked to be 80 high scales by 2.
		this.p_resizeBy2(height/this.p_height(),true,true);//resize - with ratio
		m_counter=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_counter.p_resizeBy2(p_height()*0.60f/m_counter.p_height(),true,true);
		m_counter.p_setPosition(p_width()*0.5f,p_height()*0.47f);
		m_counter.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		this.p_addChild(m_counter);
		p_value3(0);
		return this;
	}
	public final c_CoinCounter m_CoinCounter_new2(){
		super.m_Sprite_new3();
		return this;
	}
}
