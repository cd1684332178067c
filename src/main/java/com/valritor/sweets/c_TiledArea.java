package com.valritor.sweets;

/**
 * Fills a rectangle with copies of one image at a fixed scale, reusing sprites between resizes.
 */
class c_TiledArea extends c_Node2d{
	c_Image m_image=null;
	float m_tileScale=0.0f;
	c_ArrayList8 m_tiles=new c_ArrayList8().m_ArrayList_new();
	@Override
	public final void p_setSize(float p_w,float p_h,boolean p_resizeChildren,boolean p_updateHitbox) {
		float p_y=0.0f;
		float p_x=p_y;
		int p_cnt=0;
		while(p_y<p_h){
			p_x=0.0f;
			// Whole tiles are placed until they cover the width, so the last column and row may
			// overhang the requested size.
			while(p_x<p_w){
				c_Sprite p_s=null;
				if(p_cnt<m_tiles.p_Size()){
					p_s=m_tiles.p_Get2(p_cnt);
				}else{
					p_s=(new c_Sprite().m_Sprite_new(m_image));
					p_addChild(p_s);
					m_tiles.p_Add7(p_s);
				}
				p_s.p_setSize(m_image.p_Width()*m_tileScale,m_image.p_Height()*m_tileScale,true,true);
				p_s.p_setAnchorPoint(0.0f,0.0f);
				p_s.p_setPosition(p_x,p_y);
				p_x+=m_image.p_Width()*m_tileScale;
				p_cnt+=1;
			}
			p_y+=m_image.p_Height()*m_tileScale;
		}
		// Surplus tiles are dropped from the list only. This method does not remove them as
		// children.
		while(m_tiles.p_Size()>p_cnt){
			m_tiles.p_RemoveLast();
		}
		// The node's size is the covered area rounded up to whole tiles, not the requested p_w and
		// p_h.
		super.p_setSize(p_x,p_y,false,false);
	}
	public final c_TiledArea m_TiledArea_new(c_Image p_img,float p_tileScale) {
		super.m_Node2d_new();
		m_image=p_img;
		m_tileScale=p_tileScale;
		p_setSize(p_img.p_Width()*p_tileScale,p_img.p_Height()*p_tileScale,true,true);
		return this;
	}
	public final c_TiledArea m_TiledArea_new2() {
		super.m_Node2d_new();
		return this;
	}
}
