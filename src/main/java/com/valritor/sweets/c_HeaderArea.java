/*
 * The top bar of a puzzle scene, showing the level title, solved count, back and settings buttons
 * and a coin counter. The constructor lays out every child in proportion to the given height.
 * p_init5 fills in the texts for a level, and the update methods refresh the count and coins.
 * p_receiveInput tests a new touch against the exit, settings and coin areas in that order,
 * forwards the match to the puzzle scene, and returns true when the touch was used.
 */
package com.valritor.sweets;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene=null;
	c_Label m_levelLabel=null;
	c_Label m_wordLabel=null;
	c_Node2d m_exitButton=null;
	c_Node2d m_settingsButton=null;
	c_CoinCounter m_coinCounter=null;
	int m_puzzleCount=0;
	public final c_HeaderArea m_HeaderArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_puzzleScene=t_puzzleScene;
		c_Sprite t_headerArea=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_header.png","",1,c_Image.m_DefaultFlags));
		// Uses the larger of two ratios so the background covers both the full width and the
		// height plus the safe top inset. For example, a height of 100, an inset of 40, a width of
		// 1000 and an image of 400 × 70 give max(2.0, 2.5) = 2.5. The bottom-centre anchor makes
		// the extra height extend upward.
		t_headerArea.p_resizeBy2(bb_math.g_Max2((t_height+c_UIGraphics.m_SAFE_TOP())/t_headerArea.p_height(),t_width/t_headerArea.p_width()),true,true);
		t_headerArea.p_setAnchorPoint(0.5f,1.0f);
		t_headerArea.p_setPosition(t_width*0.5f,t_height);
		p_addChild(t_headerArea);
		// Padding is 5% of the height; the buttons and coin counter sit two paddings down.
		float t_padding=t_height*0.05f;
		m_levelLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The level label is 35% of the bar height, times the font multiplier, which is 1.2 for
		// ids 7 to 9.
		m_levelLabel.p_resizeBy2(t_height*0.35f*bb_textmanager.g_FONT_HEIGHT_MULTIPLIER/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
		m_levelLabel.p_setPosition(t_width*0.5f,t_padding);
		m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_CREAM_HEADER_LABEL);
		p_addChild(m_levelLabel);
		m_wordLabel=new c_Label().m_Label_new("",GameGlobals.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_wordLabel.p_resizeBy2(t_height*0.25f/m_wordLabel.p_height(),true,true);
		m_wordLabel.p_setAnchorPoint(0.5f,0.0f);
		// The word label starts one fifth of the level label's height above that label's bottom,
		// so the two overlap slightly.
		m_wordLabel.p_setPosition(t_width*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
		m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_BG);
		p_addChild(m_wordLabel);
		m_exitButton=new c_Node2d().m_Node2d_new();
		// The exit area is an invisible hit box of 0.55 × 0.75 of the height, holding a smaller
		// icon; the settings area copies its size and sits right of it.
		m_exitButton.p_setSize(t_height*0.55f,t_height*0.75f,true,true);
		m_exitButton.p_setPosition(t_padding*2.0f,0.0f);
		m_exitButton.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_exitButton);
		c_Sprite t_backButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_back.png","",1,c_Image.m_DefaultFlags));
		t_backButton.p_resizeBy2(t_height*0.45f/t_backButton.p_height(),true,true);
		t_backButton.p_setAnchorPoint(0.0f,0.0f);
		t_backButton.p_setPosition(0.0f,t_padding*2.0f);
		m_exitButton.p_addChild(t_backButton);
		m_settingsButton=new c_Node2d().m_Node2d_new();
		m_settingsButton.p_setSize(m_exitButton.p_width(),m_exitButton.p_height(),true,true);
		m_settingsButton.p_setAnchorPoint(0.0f,0.0f);
		m_settingsButton.p_setPosition(m_exitButton.p_right(),0.0f);
		p_addChild(m_settingsButton);
		c_Sprite t_settingsButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_settings.png","",1,c_Image.m_DefaultFlags));
		t_settingsButton.p_resizeBy2(t_height*0.45f/t_settingsButton.p_height(),true,true);
		t_settingsButton.p_setAnchorPoint(0.0f,0.0f);
		t_settingsButton.p_setPosition(0.0f,t_padding*2.0f);
		m_settingsButton.p_addChild(t_settingsButton);
		m_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_height*0.4f);
		m_coinCounter.p_setAnchorPoint(1.0f,0.0f);
		m_coinCounter.p_setPosition(t_width-t_padding,t_padding*2.0f);
		m_coinCounter.p_value3(c_Data.m_getCoinCount());
		p_addChild(m_coinCounter);
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_init5(int t_level,int t_solvedCount){
		// Levels are shown 1-based, so level 0 appears as 1. The language id indexes the text
		// arrays, so it must be a valid non-negative index.
		m_levelLabel.p_setText(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_level+1),"");
		// The total is fixed at 10; p_updateSolvedCount reuses it and shows 0 if p_init5 has not
		// run.
		m_puzzleCount=10;
		m_wordLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_solvedCount)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
		m_coinCounter.p_value3(c_Data.m_getCoinCount());
	}
	public final void p_updateCoinCount(int t_coinCount){
		m_coinCounter.p_value3(t_coinCount);
	}
	@Override
	public final boolean p_receiveInput(){
		// Only a new hit of touch 0 counts, and the button sound plays before the scene call.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,(-1),1.0f);
				m_puzzleScene.p_exitScene(true);
				return true;
			}else{
				if(m_settingsButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,(-1),1.0f);
					m_puzzleScene.p_showSettingsDialog(true);
					return true;
				}else{
					if(m_coinCounter.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,(-1),1.0f);
						m_puzzleScene.p_showPurchaseDialog(true);
						return true;
					}
				}
			}
		}
		return false;
	}
	public final void p_updateSolvedCount(int t_solvedCount){
		m_wordLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_solvedCount)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
	}
}
