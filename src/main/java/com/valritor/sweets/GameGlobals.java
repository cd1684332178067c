/*
 * Sets up the game's process-wide state. bbInit assigns starting values to static fields here and
 * across many other classes. These values include language-indexed UI text tables, store product
 * tables, colour triples and engine defaults. bbMain then lowers the frame rate, creates the game
 * activity and loads game data. It relies on bbInit having run first, because bbInit resets the
 * frame rate to 60 and nulls the activity. g_makeWindowsStoreUrl builds a store link from a
 * product id alone and reads none of this state.
 */
package com.valritor.sweets;

class GameGlobals
{
	// ad manager instance
	static c_AdManager g_adManager;
	/**
	 * bbInit leaves this false as its very last assignment.
	 */
	static boolean g_isNetworkAdsEnabled;

	// whether the user has made a purchase
	static boolean g_isPayingUser;

	// keeping track of notifications
	static LocalNotificationManager g_localNotifications;

	// set once the rating invitation has been shown
	static boolean g_ratingInvitationShown;

	// rating invitation mode
	static int g_ratingInvitationMode;

	// thin font
	static c_BitmapFont g_thinFont;

	static String g_MUSIC_FILE;

	// market URI prefixes, one per store target
  	static String[] g_marketUriBase;

  	// windows store URL
	public static String g_makeWindowsStoreUrl(String productId, boolean reviewVersion)
	{
		// ids containing a dash use the zune: scheme
		if (productId.indexOf("-") != -1) {
			// With a dash in the id, reviewVersion picks the link. For "ab-1", true gives
			// "zune:reviewapp?appid=ab-1" and false gives "zune:navigate?appId=ab-1". The query
			// key is spelled with different case in the two forms, and productId must be non-null
			// because indexOf is called on it.
			if (reviewVersion) {
				return "zune:reviewapp?appid=" + productId;
			} else {
				return "zune:navigate?appId=" + productId;
			}
		}
		return "https://www.microsoft.com/store/apps/" + productId;
	}

	// package id per store target, parallel to g_marketUriBase
	static String[] g_packageId;

	// interstitial countdown and frequency
	static int g_interstitialCountdown;
	/**
	 * bbInit starts the countdown at 7 and the frequency at 10; this file only assigns them.
	 */
	static int g_interstitialFrequency;
	
	// sound indexes
	static int g_SOUND_FOR_UI_BUTTONS;

	/**
	 * bbInit assigns UI buttons 0, jumping character 5, hint 6, keyboard tile 7, correct word 9
	 * and in-app 6, so in-app and hint share index 6.
	 */
	static int g_SOUND_FOR_JUMPING_CHARACTER;

	static int g_SOUND_FOR_CORRECT_WORD;

	static int g_SOUND_FOR_KEYBOARD_TILE;

	static int g_SOUND_FOR_HINT;

	static int g_SOUND_FOR_INAPP;


	/**
	 * Always returns 0. It must run after bbInit, since a later bbInit would set g_activity back
	 * to null and the frame rate back to 60.
	 */
	static public int bbMain()
	{
		// Overrides the 60 that bbInit sets, so normal play runs at 30 frames per second once
		// bbMain has run.
		bb_director.g_NORMAL_FPS = 30;
		bb_director.g_activity = new c_GameActivity().m_GameActivity_new();
		// Runs after g_activity is assigned, so the activity already exists while data loads.
		c_Data.m_loadData();
		return 0;
	}

	/**
	 * Assigns every listed global its starting value and returns 0. Calling it again replaces the
	 * scene stack, image pool, puzzle map and other objects with new ones and nulls the devices,
	 * data and fonts.
	 */
	static public int bbInit()
	{
		bb_director.g_NORMAL_FPS = 60;
		bb_app.g__app = null;
		bb_app.g__delegate = null;
		bb_app.g__game = BBGame.Game();
		bb_director.g_activity = null;
		// One shared token, built with -1 and null, is created here and kept in a static field.
		c_JSONToken.m_reusableToken = new c_JSONToken().m_JSONToken_new(-1, null);
		bb_director.g_sharedPreferences = c_SharedPreferences.m_init();
		c_Base64.m_toInt = bb_std_lang.emptyIntArray;
		// Standard Base64 alphabet, where a character's position is its 6-bit value: 'A' is 0, 'a'
		// is 26, '0' is 52, '+' is 62 and '/' is 63. The m_toInt table starts as an empty array.
		c_Base64.m_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		c_XORCipher.m_keyq = "30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";
		c_Data.m_data = null;
		// -1 lies outside the 0 to 9 range of the ten-entry language tables below, so it selects
		// no language.
		bb_director.g_uiLanguageId = -1;
		c_Data.m_langPack = null;
		bb_graphics.g_device = null;
		bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags = 0;
		bb_audio.g_device = null;
		bb_input.g_device = null;
		bb_app.g__devWidth = 0;
		bb_app.g__devHeight = 0;
		bb_app.g__displayModes = new c_DisplayMode[0];
		bb_app.g__desktopMode = null;
		bb_graphics.g_renderDevice = null;
		c_JSONData.m_humanReadable = false;
		c_JSONData.m_tabCount = 0;
		bb_app.g__updateRate = 0;
		bb_director.g_soundManager = null;
		c_JSONData.m_escapeUnicode = true;
		c_JSONData.m_escapeForwardSlash = true;
		bb_director.g_scrollThreshold = 0.0f;
		bb_director.g_activeScene = null;
		// The paused rate of 4 sits beside the normal rate, which is 60 after bbInit and 30 after
		// bbMain.
		bb_director.g_PAUSED_FPS = 4;
		bb_director.g_invalidated = false;
		// Scenes start as an empty list with no active scene, and async event sources start as a
		// new empty stack with no current source.
		bb_director.g_sceneStack = new c_ArrayList().m_ArrayList_new();
		bb_asyncevent.g__current = null;
		bb_asyncevent.g__sources = new c_Stack2().m_Stack_new();
		c_Stack2.m_NIL = null;
		bb_director.g_onlyDrawInvalidated = false;
		g_ratingInvitationMode = 0;
		// A fixed seed of 1234 makes the random sequence start the same way after each init, until
		// something reseeds it.
		bb_random.g_Seed = 1234;
		g_MUSIC_FILE = "";
		g_adManager = null;
		c_AdManager.m_dataURL = "https://apps.example/ads/";
		g_isPayingUser = false;
		bb_collections.g_DEFAULT_COMPARATOR = new c_DefaultComparator().m_DefaultComparator_new();
		bb_director.g_imagePool = (new c_ImagePool().m_ImagePool_new());
		// Colour constants are RGB triples with components from 0 to 255, for example background
		// 254, 246, 205.
		c_ImageManager.m_COLOR_BG = new int[] { 254, 246, 205 };
		// Parallel to the language code arrays. It holds 1 for en, fr, ru, es and de, and 0 for
		// pt, it, zh, ja and ko.
		c_Data.m_langActive = new int[] { 1, 1, 1, 1, 0, 1, 0, 0, 0, 0 };
		// Every per-language table uses this order: 0 en, 1 fr, 2 ru, 3 es, 4 pt, 5 de, 6 it, 7
		// zh, 8 ja, 9 ko. So c_UIText.m_play[5] is "SPIEL".
		bb_director.g_langCodesLong = new String[] { "en", "fr", "ru", "es", "pt", "de", "it", "zh", "ja", "ko" };
		c_UIGraphics.m_SAFE_MARGINS = bb_std_lang.emptyFloatArray;
		c_UIText.m_language = new String[] { "English", "Français", "Русский", "Español", "Português", "Deutsch", "Italiano", "中文", "日本語", "한국어" };
		c_UIGraphics.m_COLOR_WHITE = new int[] { 255, 255, 255 };
		bb_textmanager.g_FONT_HEIGHT_MULTIPLIER = 1.0f;
		bb_uigraphics.g_smallFont = null;
		g_thinFont = null;
		bb_uigraphics.g_boldFont = null;
		c_Data.m_puzzles = new c_StringMap3().m_StringMap_new();
		// Same order as the long codes, so index 5 (de) maps to "g" and index 7 (zh) maps to "c".
		bb_director.g_langCodesShort = new String[] { "e", "f", "r", "s", "p", "g", "i", "c", "j", "k" };
		// Gives 40 levels to each language whose m_langActive entry is 1 and 0 to each whose entry
		// is 0.
		c_Data.m_LEVEL_COUNT = new int[] { 40, 40, 40, 40, 0, 40, 0, 0, 0, 0 };
		c_UIText.m_play = new String[] { "PLAY", "JOUER", "ИГРАТЬ", "JUGAR", "JOGAR", "SPIEL", "GIOCARE", "玩", "遊ぶ", "플레이" };
		c_UIText.m_languageLabel = new String[] { "language", "langue", "язык", "lengua", "língua", "Sprache", "lingua", "语言", "言語", "언어" };
		c_ImageManager.m_COLOR_CREAM_HEADER_LABEL = new int[] { 242, 204, 156 };
		// Entries 7 to 9 are empty strings here and in several later text tables.
		c_UIText.m_settings = new String[] { "SETTINGS", "PARAMÈTRES", "НАСТРОЙКИ", "CONFIGURACIÓN", "CONFIGURAÇÃO", "EINSTELLUNGEN", "IMPOSTAZIONI", "", "", "" };
		c_UIGraphics.m_COLOR_GREY_192 = new int[] { 192, 192, 192 };
		c_ImageManager.m_COLOR_CREAM_SHELF_BG = new int[] { 254, 214, 144 };
		c_ImageManager.m_COLOR_BROWN_PLATE_RIM = new int[] { 102, 11, 0 };
		c_UIText.m_soundVolume = new String[] { "Sound volume", "Volume du son", "Громкость звука", "Volumen de sonido", "Volume do som", "Lautstärke", "Volume del suono", "", "", "" };
		c_ImageManager.m_COLOR_CREAM_PLATE_CENTER = new int[] { 254, 229, 172 };
		c_UIText.m_musicVolume = new String[] { "Music volume", "Volume de la musique", "Громкость музыки", "Volumen de la música", "Volume da música", "Musiklautstärke", "Volume della musica", "", "", "" };
		c_UIText.m_install = new String[] { "INSTALL", "INSTALLEZ", "УСТАНОВИТЬ", "INSTALAR", "INSTALAR", "INSTALLIEREN", "INSTALLARE", "安装", "インストールする", "설치" };
		c_MonkeyStore.m_instance = null;
		bb_purchasemanager.g_purchaseManager = null;
		// m_skuCoins, m_sku and m_skuPrice are parallel by index. For example, index 2 pairs
		// "com.valritor.sweets.many" with 2500 coins at "9.99".
		c_Data.m_skuCoins = new int[] { 300, 1000, 2500, 5500 };
		c_Data.m_sku = new String[] { "com.valritor.sweets.some", "com.valritor.sweets.more", "com.valritor.sweets.many", "com.valritor.sweets.fortune" };
		c_Stack3.m_NIL = null;
		g_localNotifications = (new LocalNotificationManager());
		g_SOUND_FOR_UI_BUTTONS = 0;
		// Bonus settings: m_PERIODIC_BONUS coins (25) are granted on a period of
		// m_PERIODIC_BONUS_FREQ (48) hours.
		c_Data.m_PERIODIC_BONUS_FREQ = 48;
		c_Data.m_PERIODIC_BONUS = 25;
		c_TextManager.m_notificationTitle = new String[] { "Bonus coins delivered", "Jetons bonis livrés", "Призовые монеты готовы", "Monedas bono listo", "Moedas de bônus pronto", "Bonus-Münzen bereit", "Monete bonus pronto", "", "", "" };
		c_TextManager.m_notificationMessage = new String[] { "Touch to collect your prize.", "Appuyer pour collecter votre prix.", "Нажмите чтобы получить приз.", "Toque para recoger su premio.", "Toque para coletar seu prêmio.", "Tippen Sie Ihren Preis zu sammeln.", "Toccare per ritirare il premio.", "", "", "" };
		c_UIText.m_loading = new String[] { "please wait", "chargement en cours", "подождите пожалуйста", "espere por favor", "aguarde por favor", "bitte warten", "attendere prego", "请稍候", "お待ちください", "잠시 기다려 주십시오" };
		c_Data.m_START_COINS = 50;
		c_UIText.m_bonus = new String[] { "BONUS", "BONUS", "ПРИЗ", "BONUS", "BONUS", "BONUS", "BONUS", "奖励", "ボーナス", "보너스" };
		c_UIText.m_thankYou = new String[] { "Thank you for playing!", "Merci de jouer!", "Спасибо! Заходите почаще.", "Gracias a jugar!", "Obrigado a jogar!", "Vielen Dank zu spielen!", "Grazie di giocare!", "", "", "" };
		c_TextManager.m_extraWord = new String[] { "hidden word", "mot caché", "скрытое слово", "palabra oculta", "palavra oculta", "verborgenes Wort", "parola nascosta", "", "", "" };
		// Holds one row per language with three labels each, and the first two labels in every row
		// are the same word.
		c_TextManager.m_hbBigText = new String[][]{new String[]{"REVEAL", "REVEAL", "SHUFFLE"}, new String[]{"DÉVOILER", "DÉVOILER", "MÉLANGER"}, new String[]{"ПОКАЗАТЬ", "ПОКАЗАТЬ", "ПЕРЕТАСОВАТЬ"}, new String[]{"REVELAR", "REVELAR", "MEZCLAR"}, new String[]{"MOSTRAR", "MOSTRAR", "MISTURAR"}, new String[]{"ZEIGEN", "ZEIGEN", "MISCHEN"}, new String[]{"RIVELARE", "RIVELARE", "MESCOLARE"}, new String[]{"显示", "显示", "重置"}, new String[]{"表示する", "表示する", "シャッフルする"}, new String[]{"표시하기", "표시하기", "섞기"}};
		// A one-element array holding 25, the same value as m_levelBonus.
		c_Data.m_letterCost = new int[] { 25 };
		c_UIText.m_hint = new String[] { "hint", "indice", "подсказка", "pista", "pista", "Hinweis", "indizio", "提示", "ヒント", "힌트" };
		c_UIText.m_nextLevelUnlocked = new String[] { "next level is unlocked", "le prochain niveau est maintenant débarré", "следующий уровень теперь открыт", "el próximo nivel ya está disponible", "próximo nível está desbloqueado", "nächste Stufe ist nun freigeschaltet", "Il livello successivo è ora sbloccato", "下一等级已解锁", "次のレベルがアンロックされました", "다음 레벨이 잠금해제됩니다." };
		c_UIText.m_getCoins = new String[] { "GET COINS", "COMMANDER", "ЕЩЕ МОНЕТ", "PEDIR MONEDAS", "ADQUIRIR CRÉDITOS", "MÜNZEN HOLEN", "RICEVERE MONETE", "获得硬币", "コインをゲット", "코인 받기" };
		// Prices are strings, parallel to m_sku and m_skuCoins. For example, index 3 "19.99" goes
		// with "com.valritor.sweets.fortune" and 5500 coins.
		c_Data.m_skuPrice = new String[] { "1.99", "4.99", "9.99", "19.99" };
		// Ten language rows of four labels each, which is the same count as m_sku.
		c_TextManager.m_pbBigText = new String[][]{new String[]{"SOME COINS", "MORE COINS", "MANY COINS", "FORTUNE"}, new String[]{"BRONZE", "ARGENT", "OR", "FORTUNE"}, new String[]{"НЕМНОГО", "БОЛЬШЕ", "МНОГО", "СО ВКУСОМ"}, new String[]{"UNAS MONEDAS", "MÁS MONEDAS", "MUCHAS MONEDAS", "FORTUNA"}, new String[]{"BRONZE", "PRATA", "OURO", "SORTE"}, new String[]{"EINIGE MÜNZEN", "MEHR MÜNZEN", "VIELE MÜNZEN", "VERMÖGEN"}, new String[]{"BRONZO", "ARGENTO", "ORO", "FORTUNA"}, new String[]{"一些硬币", "更多硬币", "很多硬币", "超多硬币"}, new String[]{"何枚かのコイン", "より多くのコイン", "沢山のコイン", "財産"}, new String[]{"일부 코인", "추가 코인", "많은 코인", "재산"}};
		c_UIText.m_pbPricePrefix = new String[] { "for", "pour", "за", "por", "por", "für", "per", "只要", "するために", "다음에 대한" };
		// Only columns 1 and 3 carry text, and rows 7 to 9 are entirely empty.
		c_TextManager.m_pricePointInfo = new String[][]{new String[]{"", "MOST POPULAR", "", "BEST VALUE"}, new String[]{"", "PLUS POPULAIRE", "", "MEILLEURE VALEUR"}, new String[]{"", "ПОЛЬЗУЕТСЯ СПРОСОМ", "", "ДЕШЕВО И"}, new String[]{"", "MÁS POPULAR", "", "MEJOR VALOR"}, new String[]{"", "MAIS POPULAR", "", "MELHOR VALOR"}, new String[]{"", "POPULÄRSTE WAHL", "", "BESTEN WERT"}, new String[]{"", "PIÙ POPOLARE", "", "SCELTA MIGLIORE"}, new String[]{"", "", "", ""}, new String[]{"", "", "", ""}, new String[]{"", "", "", ""}};
		c_UIText.m_free = new String[] { "free", "gratuit", "даром", "gratuito", "grátis", "kostenlos", "gratis", "免费", "フリー", "무료" };
		c_UIGraphics.m_COLOR_RED = new int[] { 255, 0, 0 };
		c_UIText.m_level = new String[] { "level", "niveau", "уровень", "nivel", "nível", "Ebene", "livello", "等级", "レベル", "레벨" };
		c_UIText.m_solved = new String[] { "solved", "complété", "решено", "resuelto", "resolvido", "gelöst", "risolto", "已解答", "解決済み", "해결" };
		c_UIText.m_of = new String[] { "of", "sur", "из", "de", "de", "von", "di", "/", "の", "의" };
		// The countdown starts below the frequency value of 10 assigned a few lines later.
		g_interstitialCountdown = 7;
		c_UIText.m_coins = new String[] { "coins", "pièces", "монет", "monedas", "créditos", "Münzen", "monete", "硬币", "コイン", "코인" };
		c_UIText.m_remind = new String[] { "remind me later", "le rappeler plus tard", "напомни позже", "recordarlo más tarde", "lembrar depois", "erinnern Sie mich später", "ricorda in seguito", "稍后提醒我", "後で通知してください", "나중에 알림" };
		g_interstitialFrequency = 10;
		// Eight prefixes indexed by store target, paired with the g_packageId entry at the same
		// index. Entry 7 equals the prefix g_makeWindowsStoreUrl uses for dashed ids when
		// reviewVersion is false.
		g_marketUriBase = new String[] {
			"",
			"market://details?id=",
			"amzn://apps/android?p=",
			"market://details?id=",
			"itms-apps://itunes.apple.com/app/id",
			"com.bn.sdk.shop.details",
			"",
			"zune:navigate?appId="
		};
		bb_tweening.g_initialized = false;
		// Creates 31 empty slots, all null after this line, alongside g_initialized set to false.
		bb_tweening.g_TweenFunc = new c_Tweener[31];
		c_ImageManager.m_PILLS = new String[] { "images/pill_red.png", "images/pill_green.png", "images/pill_purple.png" };
		g_SOUND_FOR_KEYBOARD_TILE = 7;
		c_ImageManager.m_COLOR_DOTS = new int[] { 254, 151, 33 };
		c_ImageManager.m_COLOR_DOTS_SHADOW = new int[] { 195, 111, 21 };
		g_SOUND_FOR_HINT = 6;
		// Two rows of two floats each: -0.18, -0.18 and 0.2, 0.3.
		c_Character.m_PUPIL_RANGE = new float[][]{new float[]{-0.18f, -0.18f}, new float[]{0.2f, 0.3f}};
		g_SOUND_FOR_CORRECT_WORD = 9;
		c_Data.m_levelBonus = new int[] { 25 };
		// Row lengths differ. The es, pt and de rows (indices 3, 4, 5) hold five phrases and the
		// rest hold four, so any pick must be bounded by its own row's length.
		c_UIText.m_bravoText = new String[][]{new String[]{"Excellent!", "Perfect!", "Well done!", "Good job!"}, new String[]{"Excellent!", "Parfait!", "Félicitations!", "Bravo!"}, new String[]{"Отлично!", "Замечательно!", "Успех!", "Браво!"}, new String[]{"¡Excelente!", "¡Correcto!", "¡Perfecto!", "¡Muy bien!", "¡Qué bien!"}, new String[]{"Excelente!", "Correto!", "Perfeito!", "Muito bem!", "Bravo!"}, new String[]{"Ausgezeichnet!", "Richtig!", "Perfekt!", "Gut gemacht!", "Good job!"}, new String[]{"Eccellente!", "Perfetto!", "Congratulazione!", "Brava!"}, new String[]{"太棒了！", "完美！", "很好！", "不错！"}, new String[]{"素晴らしい！", "パーフェクト！", "お見事！", "よくできました！"}, new String[]{"멋집니다!", "완벽합니다!", "잘했습니다!", "우수합니다!"}};
		// Eight entries, matching g_marketUriBase index for index.
		g_packageId = new String[] {
			"",
			"YOUR_PACKAGE_ID",
			"YOUR_PACKAGE_ID",
			"YOUR_PACKAGE_ID",
			"",
			"",
			"",
			"YOUR_STORE_APP_ID"
		};
		g_ratingInvitationShown = false;
		c_UIText.m_rateInvitationStart = new String[] { "If you like this game,\nplease rate it", "Si vous aimez ce jeu,\ns.v.p. donnez-nous votre opinion", "Если игра понравилась, напиши отзыв", "Si les gusta este juego, por favor, denos su opinión", "Se você curte esse jogo, por favor avalie", "Wenn Ihnen dieses Spiel spass macht, bewerten Sie es", "Se ti piace questo gioco,\nper favore dacci il tuo commento", "如果您喜欢这个游戏，\n请为它评分", "このゲームをお楽しみいただけましたら、\n評価をお願いいたします", "이 게임이 마음에 드시면, 평가해 주세요" };
		// %1 marks where a coin count goes. Each entry begins with a space or newline, so it reads
		// as a continuation of text.
		c_UIText.m_rateInvitationWithCoins = new String[] { "\nand receive\nextra %1 coins.", "\net recevez\n%1 pièces de plus.", " и получи %1 монет!", " y reciben %1 monedas suplementarias.", " e receba %1 créditos extras.", " und erhalten Sie %1 extra Münzen.", " e ricevere un extra di %1 monete.", "\n并获得额外的%1个硬币。", "\n評価いただくと、\nコインを%1枚獲得していただけます", " 그리고 추가 %1개의 코인을 받을 수 있습니다." };
		// Each entry begins with a full stop or newline before its sentence.
		c_UIText.m_rateInvitationFree = new String[] { ".\nYour opinion matters!", ".\nVotre opinion est important!", ".\nТвое мнение очень важно!", ".\n¡Su opinión es muy importante!", ".\nSua opinião é importante!", ".\nIhre Meinung ist uns wichtig!", ".\nLa tua opinione è importante!", "。\n您的意见很重要！", "また是非、\n皆様のご意見をお聞かせください", ". 여러분의 의견은 소중합니다!" };
		c_UIText.m_rate = new String[] { "RATE", "CRITIQUER", "ОТЗЫВ", "CRITICAR", "AVALIAR", "BEWERTEN", "CRITICARE", "评分", "評価する", "평가" };
		c_UIText.m_close = new String[] { "CLOSE", "FERMER", "ЗАКРЫТЬ", "CERRAR", "ENCERRAR", "SCHLIESSEN", "TERMINARE", "关闭", "閉じる", "닫기" };
		c_UIText.m_success = new String[] { "SUCCESS", "SUCCÈS", "УСПЕШНО", "ÉXITO", "PARABÉNS", "ERFOLG", "SUCCESSO", "成功", "成功しました", "성공" };
		// Ten language rows of five messages, in the same order in every row: thanks, cancelled,
		// unavailable, disabled, request error.
		c_UIText.m_iapMsg = new String[][]{new String[]{"Thank you for your purchase", "Purchase is cancelled", "Service is unavailable", "In-app purchases are disabled", "Purchase request error"}, new String[]{"Merci pour votre achat", "Votre achat est annulé", "Service non disponible", "Les achats internes sont hors service", "Demande d'achat erreur"}, new String[]{"Спасибо за покупку", "Покупка отменена", "Сервис недоступен", "Магазин недоступен", "Ошибка при запросе"}, new String[]{"Gracias por su compra", "Compra anulada", "El servicio no está disponible", "Las compras están fuera de servicio", "Error en el pedido"}, new String[]{"Obrigado pela compra", "Sua compra foi cancelada", "Serviço está indisponível", "Compras internas estão desativadas", "Erro no processamento da compra"}, new String[]{"Vielen Dank für Ihren Kauf", "Kauf ist abgebrochen", "Dienst ist nicht verfügbar", "In-app-Kauf nicht aktiviert", "Kaufanfrage Fehler"}, new String[]{"Grazie per il vostro acquisto", "Il tuo acquisto viene annullato", "Servizio non disponibile", "Acquisti interni sono spenti", "Errore di richiesta di acquisto"}, new String[]{"感谢您的购买", "购买已取消", "服务不可用", "应用内购买已被禁用", "购买请求错误"}, new String[]{"ご購入ありがとうございます", "購入がキャンセルされました", "サービスをご利用いただけません", "アプリ内購入は無効に設定されています", "購入リクエスト エラー"}, new String[]{"구매해주셔서 감사합니다.", "구매가 취소됩니다.", "서비스를 사용할 수 없습니다", "인앱 구매를 사용할 수 없습니다", "구매 요청 오류"}};
		g_SOUND_FOR_INAPP = 6;
		c_UIText.m_cancelled = new String[] { "CANCELLED", "ANNULER", "ОТМЕНА", "ANULAR", "CANCELADO", "STORNIERT", "ANNULLATO", "已取消", "キャンセルされました", "취소" };
		c_UIText.m_error = new String[] { "ERROR", "ERREUR", "ОШИБКА", "ERROR", "ERRO", "FEHLER", "ERRORE", "错误", "エラー", "오류" };
		g_SOUND_FOR_JUMPING_CHARACTER = 5;
		// 1.70158 is the common overshoot value of back easing curves; Power and Amplitude start
		// at 1.0.
		bb_tweening.g_Bounce = 1.70158f;
		bb_tweening.g_Power = 1.0f;
		bb_tweening.g_Amplitude = 1.0f;
		g_isNetworkAdsEnabled = false;
		return 0;
	}
}
