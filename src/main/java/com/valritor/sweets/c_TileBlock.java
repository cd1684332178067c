package com.valritor.sweets;

/**
 * Row of letter tiles for one word, laid out left to right with a gap of 5% of the tile size
 * between tiles.
 */
class c_TileBlock extends c_Node2d{
	c_WordData m_wordData = null;
	c_LetterTile[] m_tiles = new c_LetterTile[0];
	int m_lastEmptyTileIndex = -1;
	public final c_TileBlock m_TileBlock_new(float p_tileSize,c_WordData p_data) {
		super.m_Node2d_new();
		m_wordData=p_data;
		this.m_tiles=new c_LetterTile[p_data.m_word.length()];
		float p_spacing=0.05f*p_tileSize;
		// Width is n tiles plus n-1 gaps; for a 4-letter word at size 100 that is 400 + 3*5 = 415.
		// Keep this in step with m_estimateWidth.
		float p_width=p_tileSize*(float)bb_std_lang.length(this.m_tiles)+(float)(bb_std_lang.length(this.m_tiles)-1)*p_spacing;
		p_setSize(p_width,p_tileSize,true,true);
		for(int p_i=0;p_i<bb_std_lang.length(this.m_tiles);p_i=p_i+1){
			// A tile starts revealed when the whole word is solved or its own letter status is
			// above zero.
			this.m_tiles[p_i]=(new c_LetterTile().m_LetterTile_new(bb_std_lang.slice(p_data.m_word,p_i,p_i+1),p_tileSize,p_data.p_isSolved() || p_data.m_letterStatus[p_i]>0));
			this.m_tiles[p_i].p_setAnchorPoint(0.0f,0.0f);
			this.m_tiles[p_i].p_setPosition((float)(p_i)*(this.m_tiles[p_i].p_width()+p_spacing),0.0f);
			p_addChild(this.m_tiles[p_i]);
		}
		return this;
	}
	public final c_TileBlock m_TileBlock_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final c_Point p_getEmptyTilePos() {
		// Reuses the last picked tile so repeated calls point at the same spot until that letter's
		// status becomes 1.
		int p_randIndex=m_lastEmptyTileIndex;
		if(p_randIndex<0 || m_wordData.m_letterStatus[p_randIndex]==1){
			// Scans forward from a random start and wraps, so the first tile with status 0 is
			// found. If none has status 0, the scan ends back at the start index and that tile is
			// returned anyway.
			int p_start=(int)(bb_random.g_Rnd3(bb_std_lang.length(m_tiles)));
			int p_index=p_start;
			do{
				if(m_wordData.m_letterStatus[p_index]==0){
					break;
				}
				p_index+=1;
				p_index=bb_utilities.g_wrapNumber(p_index,0,bb_std_lang.length(m_tiles)-1);
			}while(!(p_index==p_start));
			p_randIndex=p_index;
		}
		m_lastEmptyTileIndex=p_randIndex;
		return(new c_Point().m_Point_new2(m_tiles[p_randIndex].p_centerX(),m_tiles[p_randIndex].p_centerY()));
	}
	public final void p_updateLetterVisibility(boolean p_animate) {
		// A solved word reveals every tile in sequence. Each tile's returned delay plus 200
		// becomes the next tile's delay, so they appear one after another.
		if(m_wordData.p_isSolved()){
			int p_delay=0;
			for(int p_i=0;p_i<bb_std_lang.length(m_tiles);p_i=p_i+1){
				p_delay=m_tiles[p_i].p_showLetter(true,p_animate,p_delay)+200;
			}
		}else{
			for(int p_i2=0;p_i2<bb_std_lang.length(m_tiles);p_i2=p_i2+1){
				m_tiles[p_i2].p_showLetter(m_wordData.m_letterStatus[p_i2]>0,false,0);
			}
		}
	}
	public static float m_estimateWidth(float p_tileSize,int p_nLetters) {
		float p_spacing=0.05f*p_tileSize;
		return p_tileSize*(float)(p_nLetters)+(float)(p_nLetters-1)*p_spacing;
	}
}
