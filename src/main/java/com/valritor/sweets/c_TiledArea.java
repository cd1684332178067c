/*
 * Covers an area with a grid of sprites that all show one image scaled by m_tileScale. p_setSize
 * reuses sprites already in m_tiles, creates more when needed and trims the list to the number of
 * cells used.
 */
package com.valritor.sweets;

class c_TiledArea extends c_Node2d{
	c_Image m_image=null;
	float m_tileScale=0.0f;
	c_ArrayList8 m_tiles=new c_ArrayList8().m_ArrayList_new();
	@Override
	public final void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_repositionChildren) {
		float t_y=0.0f;
		float t_x=t_y;
		int t_cnt=0;
		// A cell is placed while its start is below the bound, so a partial cell still gets a full
		// tile. For example, tile width 50 and w 120 give columns at 0, 50 and 100, and x ends at
		// 150.
		while(t_y<t_h){
			t_x=0.0f;
			while(t_x<t_w){
				c_Sprite t_s=null;
				if(t_cnt<m_tiles.p_Size()){
					t_s=m_tiles.p_Get2(t_cnt);
				}else{
					t_s=(new c_Sprite().m_Sprite_new(m_image));
					p_addChild(t_s);
					m_tiles.p_Add7(t_s);
				}
				t_s.p_setSize(m_image.p_Width()*m_tileScale,m_image.p_Height()*m_tileScale,true,true);
				t_s.p_setAnchorPoint(0.0f,0.0f);
				t_s.p_setPosition(t_x,t_y);
				t_x+=m_image.p_Width()*m_tileScale;
				t_cnt+=1;
			}
			t_y+=m_image.p_Height()*m_tileScale;
		}
		// With zero or negative height no cell is laid out, the whole list is emptied and the
		// final size is 0 by 0.
		while(m_tiles.p_Size()>t_cnt){
			m_tiles.p_RemoveLast();
		}
		// The node's size is the covered area rounded up to whole tiles, not the requested t_w and
		// t_h.
		super.p_setSize(t_x,t_y,false,false);
	}
	public final c_TiledArea m_TiledArea_new(c_Image t_img,float t_tileScale) {
		super.m_Node2d_new();
		m_image=t_img;
		m_tileScale=t_tileScale;
		// The constructor requests exactly one tile, which creates the first sprite.
		p_setSize(t_img.p_Width()*t_tileScale,t_img.p_Height()*t_tileScale,true,true);
		return this;
	}
	public final c_TiledArea m_TiledArea_new2() {
		super.m_Node2d_new();
		return this;
	}
}
