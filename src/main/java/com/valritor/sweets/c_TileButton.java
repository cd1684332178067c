/*
 * Builds a button from a word as a row of keyboard tiles spaced 1 unit apart. A repeating 10000 ms
 * timer calls back p_onActionComplete, which animates the tiles one after another with a 50 ms
 * stagger.
 */
package com.valritor.sweets;

class c_TileButton extends c_Node2d implements c_IActionCallback{
	c_ArrayList9 m_tiles=new c_ArrayList9().m_ArrayList_new();
	public final c_TileButton m_TileButton_new(String p_word) {
		super.m_Node2d_new();
		float p_xPos=0.0f;
		for(int p_i=0;p_i<p_word.length();p_i=p_i+1){
			c_KeyboardTile p_t=(new c_KeyboardTile().m_KeyboardTile_new());
			p_t.p_letter(bb_std_lang.slice(p_word,p_i,p_i+1));
			p_t.p_setPosition(p_xPos+p_t.p_width()*0.5f,p_t.p_height()*0.5f);
			p_addChild(p_t);
			m_tiles.p_Add8(p_t);
			// The size is widened after each tile, so it ends at the last tile's right edge and
			// leaves out the trailing gap.
			p_setSize(p_xPos+p_t.p_width(),p_t.p_height(),false,false);
			p_xPos+=p_t.p_width()+1.0f;
		}
		p_addAction((new c_TimerAction().m_TimerAction_new(10000,0,this,true)));
		return this;
	}
	public final c_TileButton m_TileButton_new2() {
		super.m_Node2d_new();
		return this;
	}
	@Override
	public final void p_onActionComplete(c_Action p_action,c_Node2d p_node) {
		int p_delay=0;
		for(int p_i=0;p_i<m_tiles.p_Size();p_i=p_i+1){
			m_tiles.p_Get2(p_i).p_animate(200,p_delay);
			p_delay+=50;
		}
	}
}
