/*
 * Runs the word puzzles of one level. The constructor lays out the background, header, shelf, word
 * area, round keyboard on a plate, two side buttons, a shade and hidden dialogs. p_initWith loads
 * the level's puzzle queue and starts the first puzzle. Entries reach p_onWordEntryUpdate and are
 * routed to p_onWordSolved or p_onExtraWordSolved. A solved puzzle locks the keyboard and starts
 * timer id 1, which opens the end dialog; its "next" button starts the next puzzle, moves to the
 * next level or leaves the scene. Dialogs report back through p_onButtonPressed, which tells them
 * apart by comparing the sender with the stored dialog fields.
 */
package com.valritor.sweets;

class c_PuzzleScene extends c_Scene implements c_IPuzzleScene,c_IDialogCallback,c_IActionCallback,c_IPurchaseListener
{
	c_HeaderArea m_headerArea;
	c_ShelfArea m_shelf;
	c_WordArea m_wordArea;
	c_Keyboard m_keyboard;
	c_SideButton m_shuffleButton;
	c_SideButton m_hintButton;
	c_Shade m_dlgShade;
	c_PuzzleEndDialog m_puzzleEndDialog;
	c_PurchaseDialog m_purchaseDialog;
	int m_level;
	boolean m_isReplay;
	/**
	 * Queue of the level's puzzles that have not been started yet. An empty queue means the
	 * current puzzle is the level's last.
	 */
	c_ArrayList14 m_puzzles;
	/**
	 * Puzzles solved in this level. It starts from the stored done count, or from 0 on a replay,
	 * and is shown in the header.
	 */
	int m_solvedCount;
	c_PuzzleData m_currentPuzzle;
	c_CPAdDialog m_inhouseAdDialog;
	c_BonusDialog m_bonusDialog;
	/**
	 * Set when leaving the scene waits for the in-house ad dialog to close; p_onButtonPressed
	 * finishes the exit on any button of that dialog.
	 */
	boolean m_isPendingSceneExit;
	c_RateUsDialog m_rateUsDialog;
	c_MessageDialog m_msgDialog;
	c_SettingsDialog m_settingsDialog;
	public c_PuzzleScene()
	{
		super();
		m_headerArea=null;
		m_shelf=null;
		m_wordArea=null;
		m_keyboard=null;
		m_shuffleButton=null;
		m_hintButton=null;
		m_dlgShade=null;
		m_puzzleEndDialog=null;
		m_purchaseDialog=null;
		m_level=0;
		m_isReplay=false;
		m_puzzles=new c_ArrayList14().m_ArrayList_new();
		m_solvedCount=0;
		m_currentPuzzle=null;
		m_inhouseAdDialog=null;
		m_bonusDialog=null;
		m_isPendingSceneExit=false;
		m_rateUsDialog=null;
		m_msgDialog=null;
		m_settingsDialog=null;
	}
	public final c_PuzzleScene m_PuzzleScene_new()
	{
		super.m_Scene_new();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setColor2(c_ImageManager.m_COLOR_BG);
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_bg);
		c_Sprite t_sky=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_sweets.png","",1,c_Image.m_DefaultFlags));
		// Scales the sky image by one factor so its height is a quarter of the safe height, then
		// scales it again if it is still narrower than the screen.
		t_sky.p_resizeBy2(p_safeHeight()*0.25f/t_sky.p_height(),true,true);
		if(t_sky.p_width()<p_width()){
			t_sky.p_resizeBy2(p_width()/t_sky.p_width(),true,true);
		}
		t_sky.p_setAnchorPoint(0.5f,1.0f);
		t_sky.p_setPosition(p_width()*0.5f,p_height());
		p_addChild(t_sky);
		c_Sprite t_plate=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/plate.png","",1,c_Image.m_DefaultFlags));
		t_plate.p_resizeBy2(p_safeHeight()*0.47f/t_plate.p_height(),true,true);
		t_plate.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.76f);
		p_addChild(t_plate);
		c_TiledArea t_counter=new c_TiledArea().m_TiledArea_new(bb_director.g_imagePool.p_getCached("images/bg_wafer.png","",1,c_Image.m_DefaultFlags),p_safeHeight()*0.2f/243.0f);
		t_counter.p_setAnchorPoint(0.5f,1.0f);
		t_counter.p_setPosition(p_width()*0.5f,t_plate.p_top());
		// The anchor is at the bottom and y equals the plate's top, so a height of y makes the
		// wafer strip cover everything from the screen top down to the plate.
		t_counter.p_setSize(p_width(),t_counter.p_y(),true,true);
		p_addChild(t_counter);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_height()*0.1f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		m_shelf=new c_ShelfArea().m_ShelfArea_new(p_width(),p_safeHeight()*0.055f);
		m_shelf.p_setAnchorPoint(0.5f,1.0f);
		m_shelf.p_setPosition(p_width()*0.5f,t_plate.p_top()+t_plate.p_height()*0.05f);
		p_addChild(m_shelf);
		float t_wordAreaBottom=m_shelf.p_centerY();
		// The word area fills the space between the header's bottom edge and the middle of the
		// shelf.
		float t_wordAreaHeight=t_wordAreaBottom-m_headerArea.p_bottom();
		m_wordArea=new c_WordArea().m_WordArea_new(p_width()*0.9f,t_wordAreaHeight,p_safeHeight()*0.1f);
		m_wordArea.p_setAnchorPoint(0.5f,1.0f);
		m_wordArea.p_setPosition(p_width()*0.5f,t_wordAreaBottom);
		p_addChild(m_wordArea);
		float t_keyboardDiameter=t_plate.p_height()*0.8f;
		m_keyboard=new c_Keyboard().m_Keyboard_new(t_keyboardDiameter,this);
		m_keyboard.p_setPosition(t_plate.p_centerX(),t_plate.p_centerY());
		p_addChild(m_keyboard);
		// Each side button is wide enough to reach from the screen edge to 15% of the way into the
		// plate.
		float t_sideButWidth=t_plate.p_left()+(t_plate.p_width()*0.15f);
		float t_sideButHeight=t_plate.p_height()*0.17f;
		m_shuffleButton=new c_SideButton().m_SideButton_new(0,t_sideButWidth,t_sideButHeight);
		m_shuffleButton.p_setAnchorPoint(0.0f,1.0f);
		m_shuffleButton.p_setPosition(0.0f,t_plate.p_top()+t_plate.p_height()*0.25f);
		p_addChild(m_shuffleButton);
		m_hintButton=new c_SideButton().m_SideButton_new(1,t_sideButWidth,t_sideButHeight);
		m_hintButton.p_setAnchorPoint(1.0f,1.0f);
		m_hintButton.p_setPosition(p_width(),t_plate.p_top()+t_plate.p_height()*0.25f);
		p_addChild(m_hintButton);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// The shade is added with 8 as the second argument; every dialog in this scene is added
		// with a larger value, from 9 to 15.
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		float t_modalWidth=p_safeHeight()*0.45f;
		float t_modalHeight=t_modalWidth;
		m_puzzleEndDialog=new c_PuzzleEndDialog().m_PuzzleEndDialog_new(t_modalWidth,t_modalHeight,"",this,true);
		m_puzzleEndDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.46f);
		m_puzzleEndDialog.p_visible2(false);
		p_addChild2(m_puzzleEndDialog,9);
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.61f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],this,true);
		m_purchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,12);
		return this;
	}
	/**
	 * Returns false and shows nothing when the ad manager has no ad to offer. Otherwise the dialog
	 * is built on first use and reused later with a new title and text. If the ad grants coins, a
	 * bonus line is added to its text.
	 */
	public final boolean p_showInhouseAd(){
		if(GameGlobals.g_adManager.p_chooseNextAd()==false){
			return false;
		}
		String t_adText=GameGlobals.g_adManager.p_adText();
		if(GameGlobals.g_adManager.p_adCoins()>0){
			t_adText+="\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(GameGlobals.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId];
		}
		if(m_inhouseAdDialog==null){
			float t_adDlgWidth=p_safeHeight()*0.45f;
			float t_adDlgHeight=p_safeHeight()*0.65f;
			m_inhouseAdDialog=new c_CPAdDialog().m_CPAdDialog_new(t_adDlgWidth,t_adDlgHeight,GameGlobals.g_adManager.p_adTitle(),t_adText,this,true);
			m_inhouseAdDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			p_addChild2(m_inhouseAdDialog,10);
		}else{
			m_inhouseAdDialog.p_setHeaderText(GameGlobals.g_adManager.p_adTitle());
			m_inhouseAdDialog.p_setText2(t_adText);
		}
		m_inhouseAdDialog.p_show(true);
		return true;
	}
	public final void p_lockPuzzleAreas(boolean t_lock){
		m_keyboard.isLocked=t_lock;
	}
	public final void p_startNextPuzzle(){
		// Takes the next puzzle off the front of the queue, so the caller must make sure the queue
		// is not empty.
		m_currentPuzzle=m_puzzles.p_RemoveFirst();
		// Interstitial pacing: with a frequency of 3 the countdown runs 3, 2, 1, 0 over four
		// puzzles, and the ad is tried on the fifth. The countdown is reset only if an ad was
		// actually shown, so when none was available it stays at or below 0 and the next puzzle
		// tries again.
		if(GameGlobals.g_interstitialCountdown<=0){
			if(p_showInhouseAd()==true){
				GameGlobals.g_interstitialCountdown=GameGlobals.g_interstitialFrequency;
			}
		}else{
			GameGlobals.g_interstitialCountdown-=1;
		}
		m_keyboard.p_initWith3(m_currentPuzzle.m_rootWord.m_word);
		// The word tutorial keeps showing, on a random unsolved word, until the "tut_word_done"
		// preference is set.
		if(bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)==false){
			String t_randomWord=m_currentPuzzle.p_getRandomUnsolvedWord().m_word;
			m_keyboard.p_showTutorial(t_randomWord);
		}
		m_wordArea.p_initWith2(m_currentPuzzle);
		// Unlocks the keyboard that p_onWordSolved locked when the previous puzzle was solved.
		p_lockPuzzleAreas(false);
	}
	/**
	 * A replay counts its solved puzzles from 0 instead of loading the stored done count for the
	 * level.
	 */
	public final void p_initWith(int t_level,boolean t_isReplay){
		m_level=t_level;
		m_isReplay=t_isReplay;
		m_puzzles=c_Data.m_getAllPuzzlesForLevel(m_level,t_isReplay);
		m_solvedCount=0;
		if(t_isReplay==false){
			m_solvedCount=c_Data.m_getDoneCount(m_level);
		}
		// The header must be set before p_startNextPuzzle, which may open an ad dialog over it.
		m_headerArea.p_init5(m_level,m_solvedCount);
		p_startNextPuzzle();
	}
	/**
	 * Builds the scene, makes it the current scene, and then loads the level; both branches pass
	 * the same replay flag to p_initWith.
	 */
	public static void m_startPlayingAtLevel(int t_level,boolean t_isReplay){
		c_PuzzleScene t_scene=new c_PuzzleScene().m_PuzzleScene_new();
		bb_director.g_replaceScene(t_scene,true,true);
		if(t_isReplay==true){
			t_scene.p_initWith(t_level,true);
		}else{
			t_scene.p_initWith(t_level,false);
		}
	}
	public final void p_addCoins(int t_coins,boolean t_updateHeader){
		c_Data.m_addCoins(t_coins);
		if(t_updateHeader==true){
			m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
		}
	}
	public final void p_showBonusDialog(){
		if(m_bonusDialog==null){
			float t_dlgWidth=p_safeHeight()*0.4f;
			float t_dlgHeight=t_dlgWidth;
			m_bonusDialog=new c_BonusDialog().m_BonusDialog_new(t_dlgWidth,t_dlgHeight,c_UIText.m_bonus[bb_director.g_uiLanguageId],this,true);
			m_bonusDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_bonusDialog.p_visible2(false);
			p_addChild2(m_bonusDialog,14);
		}
		m_bonusDialog.p_show(true);
	}
	public final boolean p_onResume(){
		// With no bonus alarm stored this only defers to the base class. Once the current date
		// reaches the alarm, it schedules the next alarm, credits the periodic bonus, saves and
		// shows the bonus dialog.
		c_Date t_alarmTime=c_Data.m_getBonusAlarm();
		if(t_alarmTime==null){
			return super.p_onResume();
		}
		c_Date t_now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		int t_result=t_now.p_Compare4(t_alarmTime);
		if(t_result>=0){
			c_Data.m_setNextBonusAlarm();
			p_addCoins(c_Data.m_PERIODIC_BONUS,true);
			c_Data.m_saveData();
			p_showBonusDialog();
		}
		return super.p_onResume();
	}
	/**
	 * With t_showInhouseAd true and an ad shown, the scene change waits for the ad dialog to
	 * close. p_onButtonPressed then calls this again with false, so a second ad is not shown.
	 */
	public final void p_exitScene(boolean t_showInhouseAd){
		if(t_showInhouseAd==true){
			if(p_showInhouseAd()==true){
				m_isPendingSceneExit=true;
				return;
			}
		}
		bb_director.g_replaceScene((new c_LevelScene().m_LevelScene_new()),true,true);
	}
	public final void p_onWordSolved(c_WordData t_data){
		m_wordArea.p_onWordSolved(t_data);
		bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_CORRECT_WORD,-1,1.0f);
		// Runs only for the word that finishes the puzzle. The keyboard is locked so hints and
		// entries stop until the next puzzle starts.
		if(m_currentPuzzle.p_isSolved()==true){
			p_lockPuzzleAreas(true);
			m_solvedCount+=1;
			if(m_isReplay==false){
				// The next level is unlocked, and the level bonus paid, only when this was the
				// last queued puzzle and the next level's status is not 1.
				if(m_puzzles.p_Size()==0 && c_Data.m_getLevelStatus2(m_level+1)!=1){
					c_Data.m_unlockLevel(m_level+1);
					// The bonus index is capped at the last table entry; for example, level 12
					// with a 10-entry table uses index 9. The header is not refreshed here because
					// p_onActionComplete refreshes it after the timer.
					int t_bonus=c_Data.m_levelBonus[bb_math.g_Min(m_level,bb_std_lang.length(c_Data.m_levelBonus)-1)];
					p_addCoins(t_bonus,false);
				}
				m_currentPuzzle.p_save(t_data,true);
			}
			if(bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)==false){
				bb_director.g_sharedPreferences.p_AddPrim("tut_word_done",true);
				bb_director.g_sharedPreferences.p_commit(false);
				m_keyboard.p_hideTutorial();
			}
			// Timer id 1 lasts as long as the word area's treat-fall animation, so the end dialog
			// opens after the animation.
			c_TimerAction t_act=new c_TimerAction().m_TimerAction_new(m_wordArea.p_getTreatFallTimeMs(),1,this,false);
			p_addAction(t_act);
		}else{
			if(m_isReplay==false){
				m_currentPuzzle.p_save(t_data,true);
			}
		}
	}
	public final void p_showPurchaseDialog(boolean t_show){
		m_purchaseDialog.p_show(t_show);
	}
	/**
	 * The letter cost index is capped the same way as the level bonus. Coins are taken only if the
	 * word area returned a word, so a reveal that finds nothing costs nothing. With 5 coins and a
	 * cost of 10, the purchase dialog opens instead.
	 */
	public final void p_revealLetter2(){
		int t_coins=c_Data.m_getCoinCount();
		int t_pos=bb_math.g_Min(bb_std_lang.length(c_Data.m_letterCost)-1,m_level);
		int t_cost=c_Data.m_letterCost[t_pos];
		if(t_coins>=t_cost){
			c_WordData t_wData=m_wordArea.p_revealLetter2();
			if(t_wData!=null){
				p_addCoins(-t_cost,true);
				// A reveal that completes a word goes through the normal solved path. The tutorial
				// then moves to another unsolved word if it is still active.
				if(t_wData.p_isSolved()==true){
					p_onWordSolved(t_wData);
					if(bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)==false){
						String t_randomWord=m_currentPuzzle.p_getRandomUnsolvedWord().m_word;
						m_keyboard.p_showTutorial(t_randomWord);
					}
				}else{
					if(m_isReplay==false){
						m_currentPuzzle.p_save(t_wData,true);
					}
				}
			}
		}else{
			p_showPurchaseDialog(true);
		}
	}
	public final boolean p_receiveInput(){
		// Checked in this order: base scene input, then Escape or the Android back button (which
		// leave the scene and may show an ad), then the word area, then the keyboard, then the
		// touch buttons.
		if(super.p_receiveInput()==true){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene(true);
			return true;
		}
		// The word area always gets input, but its result is ignored, so it never consumes the
		// event.
		m_wordArea.p_receiveInput();
		if(m_keyboard.p_receiveInput()==true){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// The hint button is ignored while the keyboard is locked, so no coins can be spent on
			// a puzzle that is already solved.
			if(m_keyboard.isLocked==false && m_hintButton.p_receiveInput()==true){
				p_revealLetter2();
				return true;
			}
			if(m_shuffleButton.p_receiveInput()==true){
				m_keyboard.p_shuffle();
				return true;
			}
			if(m_headerArea.p_receiveInput()==true){
				return true;
			}
		}
		return false;
	}
	public final void p_showNextButton(){
		// Rnd3(4.0f) cast to int gives 0 to 3, which picks one of the header texts.
		int t_headerInt=(int)(bb_random.g_Rnd3(4.0f));
		m_puzzleEndDialog.p_setHeaderText(c_UIText.m_bravoText[bb_director.g_uiLanguageId][t_headerInt]);
		boolean t_isLastPuzzle=m_puzzles.p_Size()==0;
		int t_bonus=0;
		if(t_isLastPuzzle==true && m_isReplay==false){
			// Uses the same capped bonus index as p_onWordSolved but without its level-status
			// check.
			t_bonus=c_Data.m_levelBonus[bb_math.g_Min(m_level,bb_std_lang.length(c_Data.m_levelBonus)-1)];
		}
		m_puzzleEndDialog.p_showWithStars(true,3,t_bonus);
	}
	public final void p_onActionComplete(c_Action t_act,c_Node2d t_sender){
		c_TimerAction t_ta=bb_std_lang.as(c_TimerAction.class,t_act);
		if((t_ta)!=null){
			// Id 1 is the timer started in p_onWordSolved when a puzzle is solved.
			if(t_ta.p_getId()==1){
				m_headerArea.p_updateSolvedCount(m_solvedCount);
				m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
				p_showNextButton();
				bb_director.g_soundManager.p_setSoundVolumeLevel(GameGlobals.g_SOUND_FOR_JUMPING_CHARACTER,0.1f);
				// Plays one sound when the level's last puzzle is done and another when more
				// puzzles remain.
				if(m_puzzles.p_Size()==0){
					bb_director.g_soundManager.p_playSound(8,-1,1.0f);
				}else{
					bb_director.g_soundManager.p_playSound(2,-1,1.0f);
				}
			}
		}
	}
	/**
	 * Extra words are marked in the word area and saved, but they never count toward solving the
	 * puzzle.
	 */
	public final void p_onExtraWordSolved(c_WordData t_data){
		m_wordArea.p_onWordSolved(t_data);
		if(m_isReplay==false){
			m_currentPuzzle.p_save(t_data,true);
		}
	}
	public final void p_onWordEntryUpdate(String t_word,boolean t_submit){
		// A submit clears the shelf and checks the word against the current puzzle. Without a
		// submit, the word so far is shown on the shelf and the extra-word counter is hidden.
		if(t_submit==true){
			m_shelf.p_setText2("");
			c_WordData t_wData=m_currentPuzzle.p_getMatchFor(t_word,true);
			if(t_wData!=null){
				// Entering a word that was already solved does nothing, except that an extra word
				// shows the counter again.
				if(t_wData.p_isSolved()==true){
					if(t_wData.m_isExtraWord){
						m_wordArea.p_showExtraWordCounter(true);
					}
				}else{
					// The word is marked as solved here, before routing, so the puzzle's solved
					// check in p_onWordSolved already counts it.
					t_wData.m_status=1;
					if(t_wData.m_isExtraWord){
						p_onExtraWordSolved(t_wData);
					}else{
						p_onWordSolved(t_wData);
					}
				}
			}else{
				m_wordArea.p_onWrongWord();
			}
			if(bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)==false){
				String t_randomWord=m_currentPuzzle.p_getRandomUnsolvedWord().m_word;
				m_keyboard.p_showTutorial(t_randomWord);
			}
		}else{
			m_wordArea.p_showExtraWordCounter(false);
			m_shelf.p_setText2(t_word);
		}
	}
	public final void p_showRateUsDialog(){
		if(m_rateUsDialog==null){
			float t_dlgWidth=p_safeHeight()*0.4f;
			float t_dlgHeight=p_safeHeight()*0.6f;
			m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(t_dlgWidth,t_dlgHeight,c_UIText.m_bonus[bb_director.g_uiLanguageId],this,true);
			m_rateUsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_rateUsDialog.p_visible2(false);
			p_addChild2(m_rateUsDialog,11);
		}
		m_rateUsDialog.p_show(true);
		// Sets the global flag that records the rating invitation has been shown.
		GameGlobals.g_ratingInvitationShown=true;
	}
	public final void p_onNextButtonPressed(){
		if(m_puzzles.p_Size()>0){
			p_startNextPuzzle();
		}else{
			boolean t_showRatingInvitation=false;
			// The rating invitation is offered only when the rating mode is below 2, store link
			// data is present and the user has not rated yet.
			if(GameGlobals.g_ratingInvitationMode<2 && GameGlobals.g_marketUriBase[1].length()>0 && GameGlobals.g_packageId[1].length()>0 && c_Data.m_hasRated()==false){
				t_showRatingInvitation=true;
			}
			if(t_showRatingInvitation==true){
				p_showRateUsDialog();
			}
			int t_nextLevelId=m_level+1;
			// Moves on only when the next level exists for the current language and its status is
			// not 0; otherwise the scene exits and may show an ad.
			if(t_nextLevelId<c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId] && c_Data.m_getLevelStatus2(t_nextLevelId)!=0){
				int t_doneCount=c_Data.m_getDoneCount(t_nextLevelId);
				boolean t_isReplay=false;
				// Replay mode carries over only if the next level already has at least 10 done
				// puzzles. For example, replaying level 3 when level 4 has 4 done plays level 4
				// normally.
				if(t_doneCount>=10){
					t_isReplay=m_isReplay;
				}
				p_initWith(t_nextLevelId,t_isReplay);
			}else{
				p_exitScene(true);
			}
		}
	}
	public final void p_initPurchaseRequest(int t_skuId){
		String t_sku=c_Data.m_getSku(t_skuId);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	public final void p_onButtonPressed(c_ModalDialog t_sender,String t_message){
		// The end dialog only acts on "next" and "menu"; any other message is ignored.
		if(t_sender==m_puzzleEndDialog){
			if(t_message.compareTo("next")==0){
				p_onNextButtonPressed();
			}else{
				if(t_message.compareTo("menu")==0){
					p_exitScene(true);
					return;
				}
			}
			return;
		}
		if(t_sender==m_rateUsDialog){
			// Rating sets the rated flag, gives 25 coins and saves before opening the store link.
			if(t_message.compareTo("rate")==0){
				c_Data.m_setRated(true);
				p_addCoins(25,true);
				c_Data.m_saveData();
				if(GameGlobals.g_marketUriBase[1].length()>0 && GameGlobals.g_packageId[1].length()>0){
					String t_link=GameGlobals.g_marketUriBase[1]+GameGlobals.g_packageId[1];
					bb_utilities.g_launchBrowser(t_link);
				}
			}
			return;
		}
		if(t_sender==m_inhouseAdDialog){
			if(t_message.compareTo("install")==0){
				GameGlobals.g_adManager.p_setAdClicked();
				if(GameGlobals.g_adManager.p_adCoins()>0){
					p_addCoins(GameGlobals.g_adManager.p_adCoins(),true);
					c_Data.m_saveData();
				}
				String t_link=GameGlobals.g_marketUriBase[1]+GameGlobals.g_adManager.p_appId();
				bb_utilities.g_launchBrowser(t_link);
			}else{
				if(t_message.compareTo("pause ad")==0){
					GameGlobals.g_adManager.p_snoozeAd();
				}
			}
			// Any button on the ad dialog finishes a scene exit that was waiting for it.
			if(m_isPendingSceneExit==true){
				p_exitScene(false);
			}
			return;
		}
		if(t_sender==m_purchaseDialog){
			// The purchase dialog sends a SKU index as text, or "close". An empty message, "close"
			// or a negative index starts no purchase, and text that is not a number makes
			// Integer.parseInt throw NumberFormatException.
			String t_selected=t_message.trim();
			if(t_selected.length()>0 && t_selected.compareTo("close")!=0){
				int t_skuPos=Integer.parseInt(t_selected.trim());
				if(t_skuPos>=0){
					p_initPurchaseRequest(t_skuPos);
				}
			}
		}
	}
	public final void p_showDialogShade(boolean t_show){
		m_dlgShade.p_show(t_show);
	}
	/**
	 * A single message dialog is built on first use; later calls replace its header and text
	 * before showing it.
	 */
	public final void p_showMessage(String t_header,String t_msg){
		if(m_msgDialog!=null){
			m_msgDialog.p_setMsg(t_header,t_msg);
		}else{
			float t_dlgWidth=p_safeHeight()*0.4f;
			float t_dlgHeight=p_safeHeight()*0.35f;
			m_msgDialog=new c_MessageDialog().m_MessageDialog_new(t_dlgWidth,t_dlgHeight,t_header,t_msg,this,false);
			m_msgDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_msgDialog.p_visible2(false);
			p_addChild2(m_msgDialog,15);
		}
		m_msgDialog.p_show(true);
	}
	public final void p_onPurchaseComplete(int t_result,c_Product t_prod,int t_amount,String t_data){
		String t_header="";
		// Result 0 is success, 2 and 3 get a cancelled message, 1 shows nothing, and any other
		// code uses message index 4. Coins are not credited here; the header only re-reads the
		// stored coin count on success.
		if(t_result==0){
			t_header=c_UIText.m_success[bb_director.g_uiLanguageId];
			String t_msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result];
			p_showMessage(t_header,t_msg);
			m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
			bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_INAPP,-1,1.0f);
		}else{
			if(t_result==3){
				t_header=c_UIText.m_cancelled[bb_director.g_uiLanguageId];
				String t_msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result];
				p_showMessage(t_header,t_msg);
			}else{
				if(t_result==1){
					// no message for result 1
				}else{
					if(t_result==2){
						t_header=c_UIText.m_cancelled[bb_director.g_uiLanguageId];
						String t_msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result];
						p_showMessage(t_header,t_msg);
					}else{
						t_header=c_UIText.m_error[bb_director.g_uiLanguageId];
						String t_msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4];
						p_showMessage(t_header,t_msg);
					}
				}
			}
		}
	}
	/**
	 * The dialog is built on first show. Hiding it before it exists does nothing.
	 */
	public final void p_showSettingsDialog(boolean t_show){
		if(t_show==true){
			if(m_settingsDialog==null){
				float t_dlgWidth=p_safeHeight()*0.4f;
				float t_dlgHeight=p_safeHeight()*0.55f;
				m_settingsDialog=new c_SettingsDialog().m_SettingsDialog_new(t_dlgWidth,t_dlgHeight,this,false);
				m_settingsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
				p_addChild2(m_settingsDialog,13);
				m_settingsDialog.p_visible2(false);
			}
			m_settingsDialog.p_show(true);
		}else{
			if(m_settingsDialog!=null){
				m_settingsDialog.p_show(false);
			}
		}
	}
	public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_purchases){
	}
}
