/*
 * Sets up the game when it starts. p_OnCreate first runs the base class setup, then seeds the
 * random generator, registers ten sound effects and the music path, and creates the ad manager.
 * Fonts and puzzle data load only when a language id is already set (non-negative), before the
 * title scene opens; a negative id opens the language scene instead. A purchase manager is then
 * built with every SKU from c_Data and its store is opened. Delivered local notifications are
 * cleared on both create and resume, and only when the notifications object exists.
 */
package com.valritor.sweets;

class c_GameActivity extends c_MainActivity{
	public final c_GameActivity m_GameActivity_new(){
		super.m_MainActivity_new();
		return this;
	}
	public final void p_loadResources(){
		// Seeding from the current time in milliseconds gives a different random sequence on each
		// launch.
		bb_random.g_Seed=nuts.nativeTimeMs();
		// Each sound gets a slot index, a path, a third int equal to the slot here, and a float
		// that is 1.0 for every sound except jump, which uses 0.5.
		bb_director.g_soundManager.p_loadSound(0,"sounds/click.ogg",0,1.0f);
		bb_director.g_soundManager.p_loadSound(1,"sounds/click2.ogg",1,1.0f);
		bb_director.g_soundManager.p_loadSound(2,"sounds/chime2.ogg",2,1.0f);
		bb_director.g_soundManager.p_loadSound(3,"sounds/rustle.ogg",3,1.0f);
		bb_director.g_soundManager.p_loadSound(4,"sounds/crunch.ogg",4,1.0f);
		bb_director.g_soundManager.p_loadSound(5,"sounds/jump.ogg",5,0.5f);
		bb_director.g_soundManager.p_loadSound(6,"sounds/coins.ogg",6,1.0f);
		bb_director.g_soundManager.p_loadSound(7,"sounds/boing.ogg",7,1.0f);
		bb_director.g_soundManager.p_loadSound(8,"sounds/celebration.ogg",8,1.0f);
		bb_director.g_soundManager.p_loadSound(9,"sounds/ding.ogg",9,1.0f);
		GameGlobals.g_MUSIC_FILE="music/carefree.ogg";
	}
	public final void p_loadFonts(){
		String t_boldFont="";
		// Language ids 7, 8 and 9 take this branch, where one Noto file serves as the small, thin
		// and bold font and the text height multiplier becomes 1.2. Every other id loads three
		// separate Roboto files and uses a multiplier of 1.0.
		if(bb_director.g_uiLanguageId==8 || bb_director.g_uiLanguageId==9 || bb_director.g_uiLanguageId==7){
			bb_textmanager.g_FONT_HEIGHT_MULTIPLIER=1.2f;
			int t_=bb_director.g_uiLanguageId;
			if(t_==7){
				t_boldFont="fonts/noto/noto_medium_white_46_zh.txt";
			}else{
				if(t_==8){
					t_boldFont="fonts/noto/noto_medium_white_46_ja.txt";
				}else{
					if(t_==9){
						t_boldFont="fonts/noto/noto_medium_white_42_ko.txt";
					}else{
						t_boldFont="";
					}
				}
			}
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load(t_boldFont,false);
			c_DrawingPoint t_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
			t_kerning.m_y=-6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_kerning);
			// All three font globals point at one object, so the -6 vertical kerning set above
			// applies to each of them.
			GameGlobals.g_thinFont=bb_uigraphics.g_smallFont;
			bb_uigraphics.g_boldFont=bb_uigraphics.g_smallFont;
		}else{
			bb_textmanager.g_FONT_HEIGHT_MULTIPLIER=1.0f;
			// Only id 2 loads the bold file named cyr; every other id in this branch loads the
			// euro bold file.
			if(bb_director.g_uiLanguageId==2){
				t_boldFont="fonts/roboto/roboto_black_70_white_cyr.txt";
			}else{
				t_boldFont="fonts/roboto/roboto_black_63_white_euro.txt";
			}
			GameGlobals.g_thinFont=c_BitmapFont.m_Load("fonts/roboto/roboto_light_35_white_combined.txt",false);
			c_DrawingPoint t_kerning2=new c_DrawingPoint().m_DrawingPoint_new2();
			t_kerning2.m_y=-6.0f;
			GameGlobals.g_thinFont.p_Kerning2(t_kerning2);
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load("fonts/roboto/roboto_regular_35_white_combined.txt",false);
			c_DrawingPoint t_kerning3=new c_DrawingPoint().m_DrawingPoint_new2();
			t_kerning3.m_y=-6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_kerning3);
			bb_uigraphics.g_boldFont=c_BitmapFont.m_Load(t_boldFont,false);
			c_DrawingPoint t_kerning4=new c_DrawingPoint().m_DrawingPoint_new2();
			// The bold font gets a tighter vertical kerning (-14) than the thin and regular fonts
			// (-6).
			t_kerning4.m_y=-14.0f;
			bb_uigraphics.g_boldFont.p_Kerning2(t_kerning4);
		}
	}
	@Override
	public final int p_OnCreate(){
		super.p_OnCreate();
		GameGlobals.g_ratingInvitationMode=1;
		p_loadResources();
		GameGlobals.g_adManager=new c_AdManager().m_AdManager_new("com.valritor.sweets.1");
		GameGlobals.g_adManager.p_init();
		// The paying-user flag defaults to false when no hadIAP entry has been stored.
		GameGlobals.g_isPayingUser=bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
		// A negative id means no interface language is set yet, so fonts and puzzles are skipped
		// here.
		if(bb_director.g_uiLanguageId<0){
			bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
		}else{
			p_loadFonts();
			c_Data.m_reloadPuzzles();
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		}
		// The store is set up on both branches, whichever scene opened; all SKUs are registered
		// with the same second argument, 1, before openStore.
		c_PurchaseDataProcessor t_purchaseProcessor=new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new();
		bb_purchasemanager.g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new(t_purchaseProcessor);
		String[] t_skus=c_Data.m_getAllSkus();
		bb_purchasemanager.g_purchaseManager.p_addProducts(t_skus,1);
		bb_purchasemanager.g_purchaseManager.p_openStore();
		if(GameGlobals.g_localNotifications!=null){
			GameGlobals.g_localNotifications.removeDeliveredNotifications();
		}
		return 0;
	}
	@Override
	public final int p_OnResume(){
		// Notifications are cleared before the base class resume logic runs.
		if(GameGlobals.g_localNotifications!=null){
			GameGlobals.g_localNotifications.removeDeliveredNotifications();
		}
		return super.p_OnResume();
	}
}
