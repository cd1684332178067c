/*
 * Builds and animates the end-of-puzzle modal dialog: menu and next buttons, a row of three
 * achievement stars, a hidden "next level unlocked" label and a hidden coin badge. Callers
 * construct it with m_PuzzleEndDialog_new, then call p_showWithStars. That method stores the star
 * and coin counts, lowers the music, hides all stars and starts a timer. When the action in
 * m_scaleAction completes while m_showIsOn is set, p_onActionComplete reveals the earned stars
 * and, if coins were given, pops the coin badge in. A completed TimerAction restores the music
 * volume.
 */
package com.valritor.sweets;

class c_PuzzleEndDialog extends c_ModalDialog{
	float m_starSize;
	c_Node2d m_starContainer;
	c_AchievementStar[] m_stars;
	c_Label m_endLevel;
	c_Sprite m_coin;
	c_Label m_coinLabel;
	int m_starCount;
	int m_coins;
	public c_PuzzleEndDialog(){
		super();
		m_starSize=0.0f;
		m_starContainer=null;
		// Fixed at three stars; the layout and reveal loops both take their bounds from this
		// array's length.
		m_stars=new c_AchievementStar[3];
		m_endLevel=null;
		m_coin=null;
		m_coinLabel=null;
		m_starCount=0;
		m_coins=0;
	}
	public final c_PuzzleEndDialog m_PuzzleEndDialog_new(float t_width,float t_height,String t_label,c_IDialogCallback t_owner,boolean t_contentBg){
		super.m_ModalDialog_new(t_width,t_height,t_label,t_owner,t_contentBg);
		p_addButton("menu",(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_menu.png","",1,c_Image.m_DefaultFlags)));
		p_addButton("next",(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_next.png","",1,c_Image.m_DefaultFlags)));
		m_starSize=c_UIGraphics.m_SAFE_HEIGHT()*0.08f;
		m_starContainer=(new c_Node2d()).m_Node2d_new();
		m_starContainer.p_setSize(m_content.p_width(),m_starSize,true,true);
		m_starContainer.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.35f);
		m_content.p_addChild(m_starContainer);
		// Places the middle star at the container centre, with the stars 1.2 star sizes apart:
		// width 300 and star size 50 give x = 90, 150 and 210.
		float t_x=(m_starContainer.p_width()*0.5f)-(m_starSize*1.2f);
		float t_y=m_starContainer.p_height()*0.5f;
		for(int t_i=0;t_i<bb_std_lang.length(m_stars);t_i=t_i+1){
			m_stars[t_i]=(new c_AchievementStar()).m_AchievementStar_new(m_starSize);
			float t_raised=0.0f;
			// Only the middle star is lifted, by 10% of the star size.
			if(t_i==1){
				t_raised=-m_starSize*0.1f;
			}
			m_stars[t_i].p_setPosition(t_x,t_y+t_raised);
			m_starContainer.p_addChild(m_stars[t_i]);
			t_x+=m_starSize*1.2f;
		}
		m_endLevel=(new c_Label()).m_Label_new(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_endLevel.p_setColor2(c_ImageManager.m_COLOR_BROWN_PLATE_RIM);
		// Takes the smaller of the two factors, so the label fits both 20% of the content height
		// and 95% of its width.
		float t_scaler=bb_math.g_Min2((m_content.p_height()*0.2f)/m_endLevel.p_height(),(m_content.p_width()*0.95f)/m_endLevel.p_width());
		m_endLevel.p_resizeBy2(t_scaler,true,true);
		// Sets the label's centre half its height above the bottom, so it sits flush with the
		// content's bottom edge.
		m_endLevel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()-m_endLevel.p_height()*0.5f);
		m_content.p_addChild(m_endLevel);
		m_endLevel.p_visible2(false);
		m_coin=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/coin_flat.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_resizeBy2((m_starSize*0.6f)/m_coin.p_width(),true,true);
		m_content.p_addChild(m_coin);
		m_coinLabel=(new c_Label()).m_Label_new("0",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_coin.p_addChild(m_coinLabel);
		m_coin.p_visible2(false);
		return this;
	}
	public final c_PuzzleEndDialog m_PuzzleEndDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	public final void p_showStars(int t_stars){
		int t_delay=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_stars);t_i=t_i+1){
			// Stars below the count appear 500 ms apart; 2 gives delays 0 and 500 and hides the
			// third. Zero or less hides all, and more than three shows all three.
			if(t_i<t_stars){
				m_stars[t_i].p_show2(true,t_delay);
				t_delay+=500;
			}else{
				m_stars[t_i].p_show2(false,0);
			}
		}
	}
	public final void p_showWithStars(boolean t_showIt,int t_stars,int t_coins){
		p_show(t_showIt);
		m_starCount=t_stars;
		m_coins=t_coins;
		if(t_showIt){
			bb_audio.g_SetMusicVolume(bb_director.g_soundManager.p_masterMusicVolume2()*0.4f);
			int t_delay=0;
			if(t_coins>0){
				// With coins, the stars move up to make room for the label and coin, and the timer
				// runs 4100 ms instead of 1500. That is how long the music stays at 40%.
				m_starContainer.p_setPosition(m_starContainer.p_x(),m_starContainer.p_height()*0.4f);
				m_endLevel.p_visible2(true);
				t_delay=4100;
			}else{
				m_starContainer.p_setPosition(m_starContainer.p_x(),m_content.p_height()*0.35f);
				m_endLevel.p_visible2(false);
				m_coin.p_visible2(false);
				t_delay=1500;
			}
			// Hides every star first, so the later reveal always starts from none.
			p_showStars(0);
			p_addAction(((new c_TimerAction()).m_TimerAction_new(t_delay,0,this,false)));
		}
	}
	@Override public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		super.p_onActionComplete(t_action,t_node);
		if(t_action==m_scaleAction && m_showIsOn){
			p_showStars(m_starCount);
			if(m_coins>0){
				// Puts the coin just above the top of the unlocked label.
				m_coin.p_setPosition(m_content.p_width()*0.5f,m_endLevel.p_top()-m_coin.p_height()*0.5f);
				m_coin.p_visible2(true);
				m_coinLabel.p_setText(String.valueOf(m_coins),"");
				float t_scaler=bb_math.g_Min2((m_coin.p_height()*0.5f)/m_coinLabel.p_height(),(m_coin.p_width()*0.75f)/m_coinLabel.p_width());
				m_coinLabel.p_resizeBy2(t_scaler,true,true);
				m_coinLabel.p_setPosition(m_coin.p_width()*0.45f,m_coin.p_height()*0.47f);
				// Shrinks the coin to 10%, then scales it by 10 over 500 ms, bringing it back to
				// full size (0.1 × 10 = 1).
				m_coin.p_resizeBy2(0.1f,true,true);
				m_coin.p_addAction(((new c_ScaleAction()).m_ScaleAction_new(10.0f,500,null,23)));
			}
		}else{
			// Any completed TimerAction restores the full music volume, not only the one started
			// in p_showWithStars.
			if(bb_std_lang.as(c_TimerAction.class,t_action)!=null){
				bb_audio.g_SetMusicVolume(bb_director.g_soundManager.p_masterMusicVolume2());
			}
		}
	}
}
