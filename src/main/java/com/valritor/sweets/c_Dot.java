/*
 * Builds a square node of the given diameter from two tinted copies of one cached circle image: a
 * dot centred in the node and a shadow copy.
 */
package com.valritor.sweets;

class c_Dot extends c_Node2d{
	public c_Dot() {
	}
	public final c_Dot m_Dot_new(float t_diameter) {
		super.m_Node2d_new();
		p_setSize(t_diameter,t_diameter,true,true);
		c_Sprite t_dot_spr = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		t_dot_spr.p_setColor2(c_ImageManager.m_COLOR_DOTS);
		t_dot_spr.p_setSize(t_diameter,t_diameter,true,true);
		t_dot_spr.p_setPosition(p_width() * 0.5f,p_height() * 0.5f);
		p_addChild(t_dot_spr);
		c_Sprite t_dot_spr_shadow = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		t_dot_spr_shadow.p_setColor2(c_ImageManager.m_COLOR_DOTS_SHADOW);
		t_dot_spr_shadow.p_setSize(t_diameter,t_diameter,true,true);
		// The shadow sits a quarter diameter lower than the dot's centre and is added with -1
		// where the dot uses the default p_addChild.
		t_dot_spr_shadow.p_setPosition(p_width() * 0.5f,p_height() * 0.75f);
		p_addChild2(t_dot_spr_shadow,-1);
		return this;
	}
	public final c_Dot m_Dot_new2() {
		super.m_Node2d_new();
		return this;
	}
}
