/*
 * Lays out a word as a row of letter tiles and picks an empty tile's centre as a target. Each tile
 * starts revealed if the word is solved or its letter status is positive. p_getEmptyTilePos keeps
 * returning the same index until that letter's status becomes 1, then searches again from a random
 * start. p_updateLetterVisibility refreshes the tiles from the same word data.
 */
package com.valritor.sweets;

class c_TileBlock extends c_Node2d{
	c_WordData m_wordData = null;
	c_LetterTile[] m_tiles = new c_LetterTile[0];
	int m_lastEmptyTileIndex = -1;
	public final c_TileBlock m_TileBlock_new(float t_tileSize,c_WordData t_data) {
		super.m_Node2d_new();
		m_wordData=t_data;
		this.m_tiles=new c_LetterTile[t_data.m_word.length()];
		float t_spacing=0.05f*t_tileSize;
		// The gap between tiles is 5% of the tile size, so size 100 with 4 letters gives 400 + 3*5
		// = 415, the same value m_estimateWidth returns.
		float t_width=t_tileSize*(float)bb_std_lang.length(this.m_tiles)+(float)(bb_std_lang.length(this.m_tiles)-1)*t_spacing;
		p_setSize(t_width,t_tileSize,true,true);
		for(int t_i=0;t_i<bb_std_lang.length(this.m_tiles);t_i=t_i+1){
			this.m_tiles[t_i]=(new c_LetterTile().m_LetterTile_new(bb_std_lang.slice(t_data.m_word,t_i,t_i+1),t_tileSize,t_data.p_isSolved() || t_data.m_letterStatus[t_i]>0));
			this.m_tiles[t_i].p_setAnchorPoint(0.0f,0.0f);
			this.m_tiles[t_i].p_setPosition((float)(t_i)*(this.m_tiles[t_i].p_width()+t_spacing),0.0f);
			p_addChild(this.m_tiles[t_i]);
		}
		return this;
	}
	public final c_TileBlock m_TileBlock_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final c_Point p_getEmptyTilePos() {
		int t_randIndex=m_lastEmptyTileIndex;
		// A negative index means nothing has been chosen yet, and status 1 means the remembered
		// tile is filled, so only then is a new tile searched for.
		if(t_randIndex<0 || m_wordData.m_letterStatus[t_randIndex]==1){
			int t_start=(int)(bb_random.g_Rnd3(bb_std_lang.length(m_tiles)));
			int t_index=t_start;
			// Walks forward with wraparound looking for a status-0 letter. If none exists, the
			// loop ends back at the random start, and that index is used anyway.
			do{
				if(m_wordData.m_letterStatus[t_index]==0){
					break;
				}
				t_index+=1;
				t_index=bb_utilities.g_wrapNumber(t_index,0,bb_std_lang.length(m_tiles)-1);
			}while(!(t_index==t_start));
			t_randIndex=t_index;
		}
		m_lastEmptyTileIndex=t_randIndex;
		return(new c_Point().m_Point_new2(m_tiles[t_randIndex].p_centerX(),m_tiles[t_randIndex].p_centerY()));
	}
	public final void p_updateLetterVisibility(boolean t_animate) {
		if(m_wordData.p_isSolved()){
			int t_delay=0;
			// Each tile gets as its delay the value the previous p_showLetter call returned plus
			// 200, which staggers the reveal from left to right.
			for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
				t_delay=m_tiles[t_i].p_showLetter(true,t_animate,t_delay)+200;
			}
		}else{
			for(int t_i2=0;t_i2<bb_std_lang.length(m_tiles);t_i2=t_i2+1){
				m_tiles[t_i2].p_showLetter(m_wordData.m_letterStatus[t_i2]>0,false,0);
			}
		}
	}
	public static float m_estimateWidth(float t_tileSize,int t_nLetters) {
		float t_spacing=0.05f*t_tileSize;
		return t_tileSize*(float)(t_nLetters)+(float)(t_nLetters-1)*t_spacing;
	}
}
