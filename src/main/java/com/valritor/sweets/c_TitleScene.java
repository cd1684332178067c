/*
 * Builds the title screen: a tiled background, header, title art and play button, plus settings
 * and language buttons. Hidden dialogs sit above a shade. An ad area is added once level 1 has
 * status 1. p_receiveInput checks touches in a fixed order: play, ad area, settings, language. On
 * resume a coin bonus is granted when the saved alarm is due. Purchase results appear in one
 * reusable message popup. If the ad area fails to initialise, a repeating 500 ms timer retries it
 * through p_onActionComplete until it succeeds.
 */
package com.valritor.sweets;

class c_TitleScene extends c_Scene implements c_IDialogCallback,c_IPurchaseListener,c_IActionCallback{
	c_Shade m_dlgShade=null;
	c_TileButton m_playButton=null;
	c_Sprite m_settingsButton=null;
	c_Node2d m_languageButton=null;
	c_Sprite m_globe=null;
	c_Label m_langLabel=null;
	c_SettingsDialog m_settingsDialog=null;
	c_AdArea m_adArea=null;
	c_BonusDialog m_bonusDialog=null;
	c_MessageDialog m_msgPopup=null;
	public final c_TitleScene m_TitleScene_new() {
		super.m_Scene_new();
		c_TiledArea t_bg=(new c_TiledArea().m_TiledArea_new(bb_director.g_imagePool.p_getCached("images/bg_wafer.png","",1,c_Image.m_DefaultFlags),(p_safeHeight()*0.2f)/243.0f));
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		t_bg.p_setSize(p_width(),p_height(),true,true);
		p_addChild(t_bg);
		float t_headerHeight=p_safeHeight()*0.1f;
		c_Node2d t_gameHeader=(new c_Node2d().m_Node2d_new());
		t_gameHeader.p_setSize(p_width(),t_headerHeight,true,true);
		t_gameHeader.p_setAnchorPoint(0.0f,0.0f);
		t_gameHeader.p_setPosition(0.0f,p_safeTopY());
		p_addChild2(t_gameHeader,1);
		c_Sprite t_header=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_header.png","",1,c_Image.m_DefaultFlags)));
		// Takes the larger of two scale factors, so the header covers the full width and also
		// reaches 1.2 times the header band plus the top inset.
		t_header.p_resizeBy2(bb_math.g_Max2(((t_headerHeight+p_safeTopY())*1.2f)/t_header.p_height(),p_width()/t_header.p_width()),true,true);
		t_header.p_setAnchorPoint(0.5f,0.0f);
		t_header.p_setPosition(p_width()*0.5f,0.0f);
		p_addChild(t_header);
		c_Sprite t_titleImg=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_sweets.png","",1,c_Image.m_DefaultFlags)));
		// The title art is first sized to 25% of the safe height. It is enlarged further if that
		// leaves it narrower than the screen, then anchored at bottom centre.
		t_titleImg.p_resizeBy2((p_safeHeight()*0.25f)/t_titleImg.p_height(),true,true);
		if(t_titleImg.p_width()<p_width()){
			t_titleImg.p_resizeBy2(p_width()/t_titleImg.p_width(),true,true);
		}
		t_titleImg.p_setAnchorPoint(0.5f,1.0f);
		t_titleImg.p_setPosition(p_width()*0.5f,p_height());
		p_addChild(t_titleImg);
		m_dlgShade=(new c_Shade().m_Shade_new(true));
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// Z-orders are shade 10, settings dialog 11, message popup 12 and bonus dialog 13, so
		// every dialog draws above the shade.
		p_addChild2(m_dlgShade,10);
		m_dlgShade.p_visible2(false);
		m_playButton=(new c_TileButton().m_TileButton_new(c_UIText.m_play[bb_director.g_uiLanguageId]));
		// Longer words get a smaller height fraction: 0.15 minus 0.02 for each letter after the
		// first, with a floor of 0.1. Four letters give 0.15 - 0.06 = 0.09, which is raised to
		// 0.1.
		float t_scaleFactor=bb_math.g_Max2(0.15f-(float)(c_UIText.m_play[bb_director.g_uiLanguageId].length()-1)*0.02f,0.1f);
		float t_h=p_safeHeight()*t_scaleFactor;
		// Uses the smaller of the height-based and width-based factors, so the button never
		// exceeds 80% of the screen width.
		t_h=bb_math.g_Min2(t_h/m_playButton.p_height(),(p_width()*0.8f)/m_playButton.p_width());
		m_playButton.p_resizeBy2(t_h,true,true);
		m_playButton.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.35f);
		p_addChild(m_playButton);
		m_settingsButton=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_settings.png","",1,c_Image.m_DefaultFlags)));
		m_settingsButton.p_setAnchorPoint(0.0f,0.5f);
		m_settingsButton.p_resizeBy2((p_safeHeight()*0.065f)/m_settingsButton.p_height(),true,true);
		p_addChild(m_settingsButton);
		m_languageButton=(new c_Node2d().m_Node2d_new());
		m_globe=(new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/btn_globe.png",1,c_Image.m_DefaultFlags)));
		m_globe.p_resizeBy2(m_settingsButton.p_height()/m_globe.p_height(),true,true);
		m_globe.p_setAnchorPoint(1.0f,0.0f);
		m_langLabel=(new c_Label().m_Label_new(c_UIText.m_languageLabel[bb_director.g_uiLanguageId].toLowerCase(),bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,""));
		m_langLabel.p_setColor2(c_ImageManager.m_COLOR_CREAM_HEADER_LABEL);
		// The globe matches the settings button's height, and the label is scaled to 40% of the
		// globe's height.
		m_langLabel.p_resizeBy2((m_globe.p_height()*0.4f)/m_langLabel.p_height(),true,true);
		m_langLabel.p_setAnchorPoint(0.0f,0.5f);
		// The width fits the label plus the globe with 10% extra. The globe, anchored at its
		// top-right corner, is placed at the button's right edge.
		m_languageButton.p_setSize(m_langLabel.p_width()+m_globe.p_width()*1.1f,m_globe.p_height(),true,true);
		m_globe.p_setPosition(m_languageButton.p_width(),0.0f);
		m_languageButton.p_addChild(m_globe);
		m_langLabel.p_setPosition(0.0f,m_languageButton.p_height()*0.5f);
		m_languageButton.p_addChild(m_langLabel);
		m_languageButton.p_setAnchorPoint(1.0f,0.0f);
		m_languageButton.p_setPosition(p_width()*0.98f,p_safeTopY()+p_width()*0.02f);
		p_addChild(m_languageButton);
		// The settings button is positioned after the language button so it can share that
		// button's vertical centre.
		m_settingsButton.p_setPosition(p_width()*0.02f,m_languageButton.p_centerY());
		m_settingsDialog=(new c_SettingsDialog().m_SettingsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.55f,this,false));
		m_settingsDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild2(m_settingsDialog,11);
		m_settingsDialog.p_visible2(false);
		float t_adY=p_safeHeight()*0.65f;
		float t_adHeight=p_safeHeight()*0.2f;
		// Play treats level 1 status 0 by starting the puzzle directly, and the ad area is only
		// built for other statuses that equal 1.
		if(c_Data.m_getLevelStatus2(1)==1){
			m_adArea=(new c_AdArea().m_AdArea_new(p_safeHeight()*0.45f,t_adHeight));
			m_adArea.p_setPosition(p_width()*0.5f,t_adY);
			p_addChild(m_adArea);
			if(!m_adArea.p_init()){
				// Timer id 1 repeats every 500 ms. p_onActionComplete removes it once p_init
				// succeeds.
				p_addAction((new c_TimerAction().m_TimerAction_new(500,1,this,true)));
			}
		}
		return this;
	}
	@Override
	public final void p_onCreate() {
		super.p_onCreate();
		bb_director.g_soundManager.p_playMusic(GameGlobals.g_MUSIC_FILE,1);
	}
	public final void p_showBonusDialog() {
		// The dialog is created on first use, then reused by later calls.
		if(m_bonusDialog==null){
			m_bonusDialog=(new c_BonusDialog().m_BonusDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this,true));
			m_bonusDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_bonusDialog.p_visible2(false);
			p_addChild2(m_bonusDialog,13);
		}
		m_bonusDialog.p_show(true);
	}
	//Called when the activity resumes; grants the periodic bonus once its alarm is due.
	@Override
	public final boolean p_onResume() {
		boolean t_ret=false;
		c_Date t_alarm=c_Data.m_getBonusAlarm();
		if(t_alarm==null){
			// Without a stored alarm there is no bonus check.
			return super.p_onResume();
		}
		c_Date t_currentDate=(new c_Date().m_Date_new2(bb_app.g_GetDate2()));
		// A comparison of 0 or more means the current date is at or past the alarm. The next alarm
		// is set and the coins saved before the dialog is shown.
		if(t_currentDate.p_Compare4(t_alarm)>=0){
			c_Data.m_setNextBonusAlarm();
			c_Data.m_addCoins(c_Data.m_PERIODIC_BONUS);
			c_Data.m_saveData();
			p_showBonusDialog();
		}
		t_ret=super.p_onResume();
		return t_ret;
	}
	@Override
	public final boolean p_receiveInput() {
		if(super.p_receiveInput()){
			return true;
		}
		// The Escape key, joystick button 6 or a back press all consume the input. The app exits
		// only when the back-press state, queried again with false, is true.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(true)){
			if(bb_director.g_activity.p_isBackPressed(false)){
				bb_director.g_activity.p_exitApp();
			}
			return true;
		}
		// Touch targets are tested in order, and the first hit returns.
		if(bb_input.g_TouchHit(0)!=0){
			float t_tx=bb_input.g_TouchX(0);
			float t_ty=bb_input.g_TouchY(0);
			if(m_playButton.p_visible() && m_playButton.p_containsPoint(t_tx,t_ty)){
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				int t_levelStatus=c_Data.m_getLevelStatus2(1);
				// Status 0 for level 1 starts the puzzle at level 0. Any other status opens the
				// level selection scene.
				if(t_levelStatus==0){
					c_PuzzleScene.m_startPlayingAtLevel(0,false);
				}else{
					bb_director.g_replaceScene((new c_LevelScene().m_LevelScene_new()),true,true);
				}
				return true;
			}
			if(m_adArea!=null && m_adArea.p_receiveInput()){
				return true;
			}
			// Passes a quarter of the button's width and height as extra margins to the hit test.
			if(m_settingsButton.p_containsPoint2(t_tx,t_ty,m_settingsButton.p_width()*0.25f,m_settingsButton.p_height()*0.25f)){
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				m_settingsDialog.p_show(true);
				return true;
			}
			if(m_languageButton.p_containsPoint(t_tx,t_ty)){
				bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				bb_director.g_replaceScene((new c_LanguageScene().m_LanguageScene_new()),true,true);
				return true;
			}
		}
		return false;
	}
	@Override
	public final void p_showDialogShade(boolean t_show) {
		m_dlgShade.p_show(t_show);
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node) {
		// The ad retry timer is the only action created with this scene as its receiver. Removing
		// it on a successful init stops the repeats.
		if(m_adArea.p_init()){
			p_removeAction(t_action);
		}
	}
	public final void p_showPopup(String t_txt,String t_subtext) {
		// Later messages replace the existing popup's text instead of building a new dialog.
		if(m_msgPopup!=null){
			m_msgPopup.p_setMsg(t_txt,t_subtext);
		}else{
			m_msgPopup=(new c_MessageDialog().m_MessageDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.35f,t_txt,t_subtext,this,false));
			m_msgPopup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			m_msgPopup.p_visible2(false);
			p_addChild2(m_msgPopup,12);
		}
		m_msgPopup.p_show(true);
	}
	@Override
	public final void p_onPurchaseComplete(int p_result,c_Product p_product,int p_purchaseTime,String p_purchaseId) {
		// Result 0 shows success, and 2 and 3 show cancelled with their own messages. Any other
		// result shows an error with message index 4.
		if(p_result==0){
			p_showPopup(c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][p_result]);
		}else if(p_result==3){
			p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][p_result]);
		}else if(p_result==2){
			p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][p_result]);
		}else{
			p_showPopup(c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
		}
	}
	@Override
	public final void p_onButtonPressed(c_ModalDialog t_dialog,String t_buttonLabel) {
	}
	@Override
	public final void p_onRestorePurchasesComplete(int p_result,c_Product[] p_products) {
	}
}
