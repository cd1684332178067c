/*
 * Shows one button per active language, lets the user pick one, stores the choice and moves on to
 * the title scene. The constructor builds and stacks the buttons, putting the language that
 * matches the device locale first. p_receiveInput handles taps and back. When the choice changes,
 * p_changeFontsAndExit either loads fonts at once, or first shows a loading note and defers the
 * load to p_onActionComplete through a timer.
 */
package com.valritor.sweets;

class c_LanguageScene extends c_Scene implements c_IActionCallback{
	float m_btnHeight;
	float m_btnWidth;
	c_BitmapFont m_languageNamesFont;
	String[] m_imgId;
	c_ArrayList6 m_buttons;
	boolean m_isLocked;
	public c_LanguageScene(){
		m_btnHeight=0.0F;
		m_btnWidth=0.0F;
		m_languageNamesFont=null;
		m_imgId=new String[]{"images/btn_bg_green.png","images/btn_bg_red.png","images/btn_bg_yellow.png"};
		m_buttons=(new c_ArrayList6()).m_ArrayList_new();
		m_isLocked=false;
	}
	/**
	 * t_l indexes c_UIText.m_language and becomes the button id as a decimal string; t_id picks
	 * the background from m_imgId. m_languageNamesFont must be loaded before this is called.
	 */
	public final void p_addLanguageButton(int t_l,int t_id){
		c_NineSliceButton t_b=new c_NineSliceButton().m_NineSliceButton_new2(c_UIText.m_language[t_l].toUpperCase(),m_languageNamesFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached(m_imgId[t_id],"",1,c_Image.m_DefaultFlags),44,44,46,46,false,0.5F,0.8F);
		t_b.m_id=String.valueOf(t_l);
		m_buttons.p_Add5(t_b);
		p_addChild(t_b);
	}
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0F,0.0F);
		p_addChild(t_bg);
		t_bg.p_setColor2(c_ImageManager.m_COLOR_BG);
		String t_userLanguageCode=nuts.userLanguage();
		// Only the first two letters, lowercased, are compared with g_langCodesLong; an empty code
		// is not sliced.
		if(t_userLanguageCode.length()!=0){
			t_userLanguageCode=bb_std_lang.slice(t_userLanguageCode,0,2).toLowerCase();
		}
		int t_numActiveLanguages=0;
		int t_preselectedLanguageIndex=-1;
		// Counts active languages to size the buttons; if several match the locale, the last one
		// wins.
		for(int t_l=0;t_l<bb_std_lang.length(c_Data.m_langActive);t_l=t_l+1){
			if(c_Data.m_langActive[t_l]==1){
				t_numActiveLanguages+=1;
				if(bb_director.g_langCodesLong[t_l].compareTo(t_userLanguageCode)==0){
					t_preselectedLanguageIndex=t_l;
				}
			}
		}
		// Example: a safe height of 1000 with 10 languages gives a height of min(80, 85) = 80 and
		// a width of min(0.65 × width, 320).
		m_btnHeight=bb_math.g_Min2(p_safeHeight()/(float)(t_numActiveLanguages)/1.25F,p_safeHeight()*0.085F);
		m_btnWidth=bb_math.g_Min2(p_width()*0.65F,m_btnHeight/0.25F);
		m_languageNamesFont=c_BitmapFont.m_Load("fonts/noto/noto_medium_white_44_language_names.txt",false);
		int t_imgId=0;
		// The preselected language is added first so its button sits on top. Each button takes the
		// next m_imgId entry, with the index passed through g_wrapNumber with bounds 0 and the
		// last index.
		if(t_preselectedLanguageIndex>=0){
			p_addLanguageButton(t_preselectedLanguageIndex,t_imgId);
			t_imgId+=1;
			t_imgId=bb_utilities.g_wrapNumber(t_imgId,0,bb_std_lang.length(m_imgId)-1);
		}
		for(int t_l2=0;t_l2<bb_std_lang.length(c_Data.m_langActive);t_l2=t_l2+1){
			if(c_Data.m_langActive[t_l2]!=0 && t_l2!=t_preselectedLanguageIndex){
				p_addLanguageButton(t_l2,t_imgId);
				t_imgId+=1;
				t_imgId=bb_utilities.g_wrapNumber(t_imgId,0,bb_std_lang.length(m_imgId)-1);
			}
		}
		int t_buttonCount=m_buttons.p_Size();
		// Buttons are centred on the middle of the safe area at a pitch of 1.25 heights; with
		// three buttons the offsets are −1.25h, 0 and +1.25h.
		float t_halfSpread=(float)(t_buttonCount-1)*0.5F;
		for(int t_j=0;t_j<t_buttonCount;t_j=t_j+1){
			c_NineSliceButton t_btn=m_buttons.p_Get2(t_j);
			t_btn.p_setSize(m_btnWidth,m_btnHeight,true,true);
			t_btn.p_setPosition(p_width()*0.5F,p_safeTopY()+p_safeHeight()*0.5F+((float)(t_j)-t_halfSpread)*t_btn.p_height()*1.25F);
		}
		return this;
	}
	public final void p_changeFontsAndExit(boolean t_showLoadingNote){
		if(t_showLoadingNote){
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				m_buttons.p_Get2(t_i).p_visible2(false);
			}
			c_Label t_loadingLabel=new c_Label().m_Label_new(c_UIText.m_loading[bb_director.g_uiLanguageId],m_languageNamesFont,p_safeHeight()*0.05F/m_languageNamesFont.p_GetFontHeight(),2,false,false,p_width()*0.8F,0.0F,bb_director.g_uiLanguageCode(false));
			t_loadingLabel.p_setPosition(p_width()*0.5F,p_safeTopY()+p_safeHeight()*0.45F);
			p_addChild(t_loadingLabel);
			t_loadingLabel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
			// The font load then runs from p_onActionComplete when this 250 timer ends, after the
			// note has been added.
			p_addAction(new c_TimerAction().m_TimerAction_new(250,0,this,false));
		}else{
			bb_std_lang.as(c_GameActivity.class,bb_director.g_activity).p_loadFonts();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
	}
	@Override
	public final boolean p_receiveInput(){
		// Back exits the app even while the scene is locked.
		if(bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				c_NineSliceButton t_btn=m_buttons.p_Get2(t_i);
				if(t_btn.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(GameGlobals.g_SOUND_FOR_UI_BUTTONS,-1,1.0F);
					// Ids are compared as strings with the current UI language index; picking the
					// same language just returns to the title scene.
					if(t_btn.m_id.compareTo(String.valueOf(bb_director.g_uiLanguageId))!=0){
						// Locking blocks further taps while the data is saved, the puzzles reload
						// and the fonts change.
						m_isLocked=true;
						c_Data.m_setLanguage(Integer.parseInt(t_btn.m_id.trim()));
						c_Data.m_saveData();
						c_Data.m_reloadPuzzles();
						// The loading note is shown only when g_uiLanguageId, read after
						// m_setLanguage, is 7 or more.
						p_changeFontsAndExit(bb_director.g_uiLanguageId>=7);
					}else{
						bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
					}
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		p_changeFontsAndExit(false);
	}
}
