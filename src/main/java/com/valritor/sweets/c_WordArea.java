/*
 * Lays out a puzzle's main words as tile blocks and places a treat in each unsolved word's next
 * empty tile. It also animates a monster that catches falling treats and dozes when idle. The
 * constructor builds the fixed children, and p_initWith2 must run before the word methods, since
 * they index m_tileBlocks and m_treats by a word's position in the main word list. Touch input and
 * a timer action drive sleeping and waking.
 */
package com.valritor.sweets;

class c_WordArea extends c_Node2d implements c_IUserInputReceiver,
c_IActionCallback
{
	c_Node2d m_wordContainer;
	c_ExtraWordCounter m_extraWordCounter;
	c_Monster m_monster;
	c_Emitter m_zzEmitter;
	c_PuzzleData m_puzzleData;
	/**
	 * Indexed like the main word list; a null entry means the word was already solved at layout or
	 * its treat has fallen.
	 */
	c_TileBlock[] m_tileBlocks=new c_TileBlock[0];
	c_Treat[] m_treats=new c_Treat[0];
	c_ArrayList16 m_trailEmitters=new c_ArrayList16().m_ArrayList_new();
	c_ArrayList13 m_trailParticlePool=new c_ArrayList13().m_ArrayList_new();
	/**
	 * Millisecond time of the latest touch, compared against 30000 to decide when the monster
	 * sleeps.
	 */
	int m_lastTouchMs;
	/**
	 * The word container spans the full width and all the height except a bottom strip of
	 * extraContainerH, where the extra word counter sits, hidden until an extra word is found.
	 */
	public final c_WordArea m_WordArea_new(float w,float h,float extraContainerH){
		super.m_Node2d_new();
		p_setSize(w,h,true,true);
		m_wordContainer=new c_Node2d().m_Node2d_new();
		m_wordContainer.p_setSize(p_width(),p_height()-extraContainerH,true,true);
		m_wordContainer.p_setAnchorPoint(0.5f,0.0f);
		m_wordContainer.p_setPosition(p_width()*0.5f,0.0f);
		p_addChild(m_wordContainer);
		m_extraWordCounter=new c_ExtraWordCounter().m_ExtraWordCounter_new(extraContainerH*0.5f);
		m_extraWordCounter.p_setPosition(p_width()*0.5f,m_wordContainer.p_bottom()+m_extraWordCounter.p_height()*0.35f);
		p_addChild(m_extraWordCounter);
		m_extraWordCounter.p_visible2(false);
		c_Point[] sleepPos=new c_Point[]{new c_Point().m_Point_new2(p_width()*0.9f,p_height()),new c_Point().m_Point_new2(p_width()*0.1f,p_height())};
		m_monster=new c_Monster().m_Monster_new(extraContainerH,sleepPos);
		p_addChild(m_monster);
		m_zzEmitter=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/monster/idle/z.png","",1,c_Image.m_DefaultFlags),null,null,true);
		m_zzEmitter.p_setParticleSize(m_monster.p_height()*0.1f,0.0f);
		m_zzEmitter.p_setParticleGrowthRate2(-m_monster.p_height()*0.035f);
		m_zzEmitter.p_setFadeRate(-0.2f,0.0f);
		m_zzEmitter.m_emissionAreaWidth=m_monster.p_height()*0.25f;
		m_zzEmitter.m_emissionAngle=90.0f;
		m_zzEmitter.m_maxLiveParticles=3;
		m_zzEmitter.p_setEmissionRate(1.5f,0.0f);
		m_zzEmitter.p_setParticleSpeed(m_monster.p_height()*0.2f,0.0f);
		m_zzEmitter.p_setParticleLifespan(2.0f,0.0f);
		p_addChild2(m_zzEmitter,1);
		m_zzEmitter.p_cacheParticles(3);
		p_addAction(new c_TimerAction().m_TimerAction_new(1000,0,this,true));
		return this;
	}
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Reuses the emitter stored at index when the list has one; otherwise it builds a glitter
	 * emitter from the shared particle pool, sized from the safe height, and adds it as a child.
	 */
	public final c_Emitter p_getTrailEmitter(int index){
		c_Emitter emitter=null;
		if(index<m_trailEmitters.p_Size()){
			emitter=m_trailEmitters.p_Get2(index);
		}else{
			emitter=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/glitter_particle_with_color.png","",1,c_Image.m_DefaultFlags),m_trailParticlePool,null,true);
			emitter.p_setParticleSize(c_UIGraphics.m_SAFE_HEIGHT()*0.075f,0.0f);
			emitter.p_setFadeRate(-1.5f,0.1f);
			emitter.p_setEmissionRate(30.0f,0.0f);
			emitter.p_setParticleGrowthRate2(-c_UIGraphics.m_SAFE_HEIGHT()*0.01f);
			emitter.p_setParticleLifespan(1.5f,0.0f);
			emitter.m_particleAngleVar=180.0f;
			p_addChild(emitter);
		}
		return emitter;
	}
	/**
	 * Tiles are nested in containers while treats are direct children, so the empty tile's
	 * position goes through scene space into this node's space.
	 */
	public final void p_putTreatInFreeTile(int idx){
		c_Point p=m_tileBlocks[idx].p_getEmptyTilePos();
		c_Point pScene=m_tileBlocks[idx].p_toScene(p.m_x,p.m_y);
		c_Point pGoal=p_toLocal(pScene.m_x,pScene.m_y);
		m_treats[idx].p_setPosition(pGoal.m_x,pGoal.m_y);
	}
	public final void p_initWith2(c_PuzzleData puzzleData){
		m_puzzleData=puzzleData;
		m_wordContainer.p_removeAllChildren();
		m_tileBlocks=new c_TileBlock[m_puzzleData.m_mainWords.p_Size()];
		float maxVGap=m_wordContainer.p_height()*0.02f;
		float initialGap=m_wordContainer.p_height()*0.10f;
		float maxW=p_width()*0.95f;
		float aspectRatio=p_width()/p_height();
		if(aspectRatio>0.7f){
			maxW=p_width()*0.90f;
		}
		float[] columnWidths=new float[]{};
		int bestNumCols=0;
		int bestNumRows=0;
		float bestTileHeight=0.0f;
		int maxColumns=4;
		float maxTileHAtUHDS=c_UIGraphics.m_SAFE_HEIGHT()*0.05f;
		// try 1 to maxColumns columns and keep the layout giving the tallest tiles
		int i=1;
		do{
			int cols=i;
			// Ceiling division: 7 words in 3 columns give 3 rows, that is 2 full rows of 3 plus a
			// remainder row.
			int rows=(bb_std_lang.length(m_tileBlocks)-1)/cols+1;
			// For example, a container 100 high has gaps of 10 and 2, so 3 rows give (100-20-4)/3
			// = 25.3, which is then clamped to 20.
			float tileH=(m_wordContainer.p_height()-initialGap*2.0f-(maxVGap*(float)(rows-1)))/(float)(rows);
			tileH=bb_math.g_Clamp2(tileH,0.0f,m_wordContainer.p_height()*0.20f);
			if(tileH>maxTileHAtUHDS){
				tileH=maxTileHAtUHDS;
			}
			float hGap=tileH*0.75f;
			float gridW=-hGap;
			// Only full rows go into the grid, filled column by column; the remainder words are
			// measured as one flat line.
			int maxRows=bb_std_lang.length(m_tileBlocks)/cols;
			float[] colWidths=new float[cols];
			int wordIdx=0;
			for(int col=0;col<cols;col=col+1){
				for(int row=0;row<maxRows;row=row+1){
					float tileW=c_TileBlock.m_estimateWidth(tileH,m_puzzleData.m_mainWords.p_Get2(wordIdx).m_word.length());
					if(tileW>colWidths[col]){
						colWidths[col]=tileW;
					}
					wordIdx=wordIdx+1;
				}
				gridW+=colWidths[col]+hGap;
			}
			// remaining words go into a single line below the grid
			float flatW=-hGap;
			while(wordIdx<bb_std_lang.length(m_tileBlocks)){
				flatW+=c_TileBlock.m_estimateWidth(tileH,m_puzzleData.m_mainWords.p_Get2(wordIdx).m_word.length())+hGap;
				wordIdx=wordIdx+1;
			}
			// The wider of the grid and the flat line sets the scale; when it exceeds maxW, tile
			// height shrinks by the same factor.
			float totalW=bb_math.g_Max2(gridW,flatW);
			float scaleF=1.0f;
			if(totalW>maxW){
				scaleF=maxW/totalW;
				tileH*=scaleF;
			}
			// Only a strictly taller tile wins, so a tie keeps fewer columns; column widths are
			// scaled only for the layout that is kept.
			if(tileH>bestTileHeight){
				for(int i3=0;i3<cols;i3=i3+1){
					colWidths[i3]*=scaleF;
				}
				columnWidths=colWidths;
				bestTileHeight=tileH;
				bestNumCols=cols;
				bestNumRows=rows;
			}
			i=i+1;
		}while(!(i>maxColumns || bb_std_lang.length(m_tileBlocks)<6));
		float topY=(m_wordContainer.p_height()-(float)(bestNumRows)*bestTileHeight-(float)(bestNumRows-1)*maxVGap)*0.5f;
		float hGap2=bestTileHeight*0.75f;
		int maxRows2=bb_std_lang.length(m_tileBlocks)/bestNumCols;
		float _x=0.0f;
		int idx=0;
		float _y=0.0f;
		// Each column is centred at _x, then _x moves past half its width plus a gap of 0.75 tile
		// heights.
		for(int col=0;col<bestNumCols;col=col+1){
			_x+=columnWidths[col]*0.5f;
			for(int row=0;row<maxRows2;row=row+1){
				m_tileBlocks[idx]=new c_TileBlock().m_TileBlock_new(bestTileHeight,m_puzzleData.m_mainWords.p_Get2(idx));
				m_wordContainer.p_addChild(m_tileBlocks[idx]);
				m_tileBlocks[idx].p_setAnchorPoint(0.5f,0.0f);
				_y=topY+(float)(row)*(bestTileHeight+maxVGap);
				m_tileBlocks[idx].p_setPosition(_x,_y);
				idx=idx+1;
			}
			// The container width grows to the right edge of the latest column, so the flat line
			// can be centred on it.
			m_wordContainer.p_setSize(_x+columnWidths[col]*0.5f,m_wordContainer.p_height(),false,false);
			_x=_x+(columnWidths[col]*0.5f+hGap2);
		}
		// Remainder words go left to right in a row container whose width tracks the last tile's
		// right edge.
		c_Node2d tileContainer=new c_Node2d().m_Node2d_new();
		tileContainer.p_setSize(1.0f,bestTileHeight,true,true);
		_x=0.0f;
		while(idx<bb_std_lang.length(m_tileBlocks)){
			m_tileBlocks[idx]=new c_TileBlock().m_TileBlock_new(bestTileHeight,m_puzzleData.m_mainWords.p_Get2(idx));
			tileContainer.p_addChild(m_tileBlocks[idx]);
			m_tileBlocks[idx].p_setAnchorPoint(0.0f,0.0f);
			m_tileBlocks[idx].p_setPosition(_x,0.0f);
			tileContainer.p_setSize(m_tileBlocks[idx].p_right(),tileContainer.p_height(),false,false);
			_x=_x+(m_tileBlocks[idx].p_width()+hGap2);
			idx=idx+1;
		}
		tileContainer.p_setAnchorPoint(0.5f,0.0f);
		// _y still holds the last grid row's top, so the flat row sits one gap below the grid,
		// centred horizontally.
		tileContainer.p_setPosition(m_wordContainer.p_width()*0.5f,_y+bestTileHeight+maxVGap);
		m_wordContainer.p_addChild(tileContainer);
		m_treats=new c_Treat[bb_std_lang.length(m_tileBlocks)];
		int[] treatImageCounts=new int[21];
		for(int i4=0;i4<bb_std_lang.length(m_treats);i4=i4+1){
			if(!m_puzzleData.m_mainWords.p_Get2(i4).p_isSolved()){
				m_treats[i4]=new c_Treat().m_Treat_new(treatImageCounts,p_getTrailEmitter(i4));
				float scaleF2=bb_math.g_Min2(bestTileHeight*0.8f/m_treats[i4].p_width(),bestTileHeight*0.8f/m_treats[i4].p_height());
				m_treats[i4].p_resizeBy2(scaleF2,true,true);
				p_putTreatInFreeTile(i4);
				p_addChild(m_treats[i4]);
			}
		}
		m_extraWordCounter.p_setCount(m_puzzleData.p_getSolvedCount(2));
	}
	@Override
	public final boolean p_receiveInput(){
		// Any touch, new or held, refreshes the idle time; only a new hit wakes the monster and
		// clears the Z particles.
		if(bb_input.g_TouchHit(0)!=0 || bb_input.g_TouchDown(0)!=0){
			m_lastTouchMs=bb_app.g_Millisecs();
		}
		if(bb_input.g_TouchHit(0)!=0){
			m_monster.p_setSleep(false);
			m_zzEmitter.m_emitting=false;
			m_zzEmitter.p_hideParticles();
		}
		return false;
	}
	/**
	 * Prefers a word that already has revealed letters, else a random unsolved one; returns null
	 * when neither exists.
	 */
	public final c_WordData p_revealLetter2(){
		c_WordData word=m_puzzleData.p_getWordWithRevealedLetters();
		if(word==null){
			word=m_puzzleData.p_getRandomUnsolvedWord();
		}
		if(word!=null){
			word.p_revealNextLetter();
			int idx=m_puzzleData.m_mainWords.p_IndexOf3(word);
			m_tileBlocks[idx].p_updateLetterVisibility(false);
			// The treat of a word that is still unsolved moves to its next empty tile; a word
			// solved by this hint leaves its treat in place here.
			if(!word.p_isSolved()){
				p_putTreatInFreeTile(idx);
			}
			bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_HINT,-1,1.0f);
		}
		return word;
	}
	/**
	 * A main word drops its treat and sends the monster to catch it; a word found only in the
	 * puzzle's word list updates and shows the extra counter.
	 */
	public final void p_onWordSolved(c_WordData word){
		int idx=m_puzzleData.m_mainWords.p_IndexOf3(word);
		if(idx>=0){
			m_tileBlocks[idx].p_updateLetterVisibility(true);
			// The landing x is one monster width plus a random offset up to the width minus two
			// monster widths; for example, a width of 600 with a monster of 100 gives 100 +
			// Rnd(400).
			float xVal=m_monster.p_width()+bb_random.g_Rnd3(p_width()-m_monster.p_width()*2.0f);
			float yVal=p_height()-m_monster.p_height();
			m_treats[idx].p_startFallTo(xVal,yVal,2.0f);
			m_treats[idx]=null;
			m_monster.p_goCatchAt(xVal,yVal,2.0f);
		}else{
			if(m_puzzleData.m_wordList.p_IndexOf3(word)>=0){
				m_extraWordCounter.p_setCount(m_puzzleData.p_getSolvedCount(2));
				m_extraWordCounter.p_show(true);
			}
		}
	}
	public final void p_showExtraWordCounter(boolean show){
		m_extraWordCounter.p_show(show);
	}
	public final void p_onWrongWord(){
		m_monster.p_onWrongWord();
	}
	@Override
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		// More than 30 seconds without a touch puts the monster to sleep, with Z particles rising
		// from its top.
		if(bb_app.g_Millisecs()-m_lastTouchMs>30000){
			m_monster.p_setSleep(true);
			m_zzEmitter.p_setPosition(m_monster.p_x(),m_monster.p_top());
			m_zzEmitter.m_emitting=true;
		}
	}
	public final int p_getTreatFallTimeMs(){
		return 3000;
	}
}
