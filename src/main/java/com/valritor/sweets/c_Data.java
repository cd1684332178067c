/*
 * Keeps the player's saved state as one JSON object and the puzzle catalogue for the current
 * language, which the rest of the game reads and changes through these static methods. m_loadData
 * must run first, because nearly every method reads m_data. m_langPack is set only once a language
 * id of 0 or more is known, and the level and puzzle progress methods read and write it.
 * m_reloadPuzzles fills m_puzzles, with ten puzzles per level. Changes stay in memory until
 * m_saveData writes the whole object back to shared preferences.
 */
package com.valritor.sweets;

class c_Data {
	/**
	 * Keyed by a 1-based index string ("1", "2", ...), which m_getPuzzleId produces from a level
	 * and slot.
	 */
	static c_StringMap3 m_puzzles;
	static int m_PERIODIC_BONUS;
	static int m_PERIODIC_BONUS_FREQ;
	static int m_START_COINS;
	static int[] m_letterCost;
	static String[] m_sku;
	static int[] m_skuCoins;
	/**
	 * Indexed by language id; m_reloadPuzzles sets it to the whole number of ten-puzzle levels
	 * loaded.
	 */
	static int[] m_LEVEL_COUNT;
	/**
	 * The pack for the current language under m_data; it is unset until a language is chosen, so
	 * level and puzzle methods need one first.
	 */
	static c_JSONObject m_langPack;
	static c_JSONObject m_data;
	static String[] m_skuPrice;
	/**
	 * Indexed by language id; a zero entry makes both m_setLanguage and m_reloadPuzzles refuse
	 * that id.
	 */
	static int[] m_langActive;
	static int[] m_levelBonus;
	/**
	 * Looks up the pack under "lp_<id>". If there is none, it creates an empty pack and adds it to
	 * m_data, so that language's pack is written on the next save.
	 */
	public static c_JSONObject m_getLangPack(int t_uiLanguageId) {
		String t_key = "lp_" + String.valueOf(t_uiLanguageId);
		if (c_Data.m_data.m_values.p_Contains(t_key)) {
			return bb_std_lang.as(c_JSONObject.class, c_Data.m_data.p_GetItem(t_key));
		} else {
			c_JSONObject t_lp = (new c_JSONObject()).m_JSONObject_new();
			c_Data.m_data.p_AddItem(t_key, t_lp);
			return t_lp;
		}
	}
	public static c_JSONObject m_getLangPack2() {
		return c_Data.m_getLangPack(bb_director.g_uiLanguageId);
	}
	public static void m_loadData() {
		// The saved text under "data" is Base64-decoded and then run through the XOR cipher; a
		// missing entry gives the "" default.
		String t_jsonStr = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("data", ""))));
		// An empty result becomes "{}", so a first launch parses to an empty object instead of
		// failing.
		if (t_jsonStr.length() == 0) {
			t_jsonStr = "{}";
		}
		c_Data.m_data = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(t_jsonStr));
		// "l" holds the chosen language; -1 means none has been chosen, and m_langPack then stays
		// unset.
		bb_director.g_uiLanguageId = c_Data.m_data.p_GetItem3("l", -1);
		if (bb_director.g_uiLanguageId >= 0) {
			c_Data.m_langPack = c_Data.m_getLangPack2();
		}
	}
	public static c_JSONObject m_getPuzzleProgress(String t_puzzleId) {
		String t_key = "p_" + t_puzzleId;
		if (c_Data.m_langPack.m_values.p_Contains(t_key)) {
			return bb_std_lang.as(c_JSONObject.class, c_Data.m_langPack.p_GetItem(t_key));
		} else {
			return null;
		}
	}
	public static void m_reloadPuzzles() {
		// The id must index m_langActive and be active; otherwise the existing m_puzzles is left
		// unchanged.
		if ((bb_director.g_uiLanguageId < 0 || bb_director.g_uiLanguageId >= bb_std_lang.length(c_Data.m_langActive)) || c_Data.m_langActive[bb_director.g_uiLanguageId] == 0) {
			bb_std_lang.print("ERROR: no data for language id " + String.valueOf(bb_director.g_uiLanguageId));
			return;
		}
		c_Data.m_puzzles.p_Clear();
		String t_puzzleStr = bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(bb_app.g_LoadString("puzzles/" + bb_director.g_uiLanguageCode(true) + ".txt")), "com.valritor.sweets")));
		// Each non-blank line becomes one puzzle, and ids come from a running counter, not from
		// the line. "7:foo bar" gives words "foo bar"; a line with no colon uses the whole line;
		// with two or more colons only the text before the first colon is used.
		String[] t_entries = bb_std_lang.split(t_puzzleStr, "\n");
		int t_index = 1;
		for (int t_i = 0; t_i < bb_std_lang.length(t_entries); t_i = t_i + 1) {
			String t_entry = t_entries[t_i].trim();
			if (t_entry.length() != 0) {
				String[] t_tokens = bb_std_lang.split(t_entry, ":");
				String t_words = t_tokens[0];
				if (bb_std_lang.length(t_tokens) == 2) {
					t_words = t_tokens[1];
				}
				c_Data.m_puzzles.p_Set6(String.valueOf(t_index), (new c_PuzzleData()).m_PuzzleData_new(String.valueOf(t_index), t_words));
				t_index += 1;
			}
		}
		// Integer division drops a partial level, so 205 puzzles give 20 levels.
		c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId] = c_Data.m_puzzles.p_Count() / 10;
	}
	/**
	 * Level 0 always counts as unlocked (1); other levels read "l_<n>" and default to 0, which
	 * means locked.
	 */
	public static int m_getLevelStatus(int t_level, c_JSONObject t_langPack) {
		if (t_level == 0) {
			return 1;
		} else {
			return t_langPack.p_GetItem3("l_" + String.valueOf(t_level), 0);
		}
	}
	public static int m_getLevelStatus2(int t_level) {
		return c_Data.m_getLevelStatus(t_level, c_Data.m_langPack);
	}
	public static String m_getSku(int t_index) {
		return c_Data.m_sku[t_index];
	}
	public static String[] m_getAllSkus() {
		String[] t_fullList = bb_std_lang.stringArray(bb_std_lang.length(c_Data.m_skuCoins));
		for (int t_i = 0; t_i < bb_std_lang.length(c_Data.m_skuCoins); t_i = t_i + 1) {
			t_fullList[t_i] = c_Data.m_getSku(t_i);
		}
		return t_fullList;
	}
	/**
	 * "b" stores the next bonus time as an ISO string; null means none is stored.
	 */
	public static c_Date m_getBonusAlarm() {
		String t_d = c_Data.m_data.p_GetItem2("b", "");
		if (t_d.length() > 0) {
			return (new c_Date()).m_Date_new3(t_d);
		} else {
			return null;
		}
	}
	/**
	 * Cancels notification 0 before anything else, so at most one is pending. If the bonus amount,
	 * its frequency and a language are all set, it stores now plus m_PERIODIC_BONUS_FREQ hours in
	 * "b", schedules the notification and returns true. Otherwise it drops "b" and returns false.
	 */
	public static boolean m_setNextBonusAlarm() {
		GameGlobals.g_localNotifications.cancelNotification(0);
		if (c_Data.m_PERIODIC_BONUS_FREQ > 0 && c_Data.m_PERIODIC_BONUS > 0 && bb_director.g_uiLanguageId >= 0) {
			c_Date t_now = (new c_Date()).m_Date_new2(bb_app.g_GetDate2());
			t_now.p_shiftBy(0, c_Data.m_PERIODIC_BONUS_FREQ, 0, 0);
			c_Data.m_data.p_AddPrim4("b", t_now.p_toISOString());
			GameGlobals.g_localNotifications.setNotification(0, 0, c_Data.m_PERIODIC_BONUS_FREQ, 0, 0, c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId], c_TextManager.m_notificationMessage[bb_director.g_uiLanguageId], true);
			return true;
		} else {
			if (c_Data.m_data.m_values.p_Contains("b")) {
				c_Data.m_data.p_RemoveItem("b");
			}
			return false;
		}
	}
	public static void m_saveData() {
		// Runs in reverse of m_loadData: JSON text, then chars, then XOR, then Base64. The commit
		// makes it persist.
		String t_content = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(c_Data.m_data.p_ToJSONString())));
		bb_director.g_sharedPreferences.p_AddPrim4("data", t_content);
		bb_director.g_sharedPreferences.p_commit(false);
	}
	public static void m_setFirstBonusAlarm() {
		// Only schedules when no alarm is stored, and saves only when a new one was actually set.
		if (c_Data.m_getBonusAlarm() == null && c_Data.m_setNextBonusAlarm()) {
			c_Data.m_saveData();
		}
	}
	/**
	 * Ignores ids that are out of range or inactive. It records the id under "l" and switches
	 * m_langPack, but does not save.
	 */
	public static void m_setLanguage(int t_languageId) {
		if ((t_languageId < 0 || t_languageId >= bb_std_lang.length(c_Data.m_langActive)) || c_Data.m_langActive[t_languageId] == 0) {
			return;
		}
		bb_director.g_uiLanguageId = t_languageId;
		c_Data.m_data.p_AddPrim2("l", t_languageId);
		c_Data.m_langPack = c_Data.m_getLangPack2();
		if (GameGlobals.g_adManager.p_isReady()) {
			c_Data.m_setFirstBonusAlarm();
		}
	}
	public static int m_getCoinCount() {
		// "c" defaults to m_START_COINS until coins are first written.
		return c_Data.m_data.p_GetItem3("c", c_Data.m_START_COINS);
	}
	public static void m_addCoins(int t_val) {
		c_Data.m_data.p_AddPrim2("c", c_Data.m_getCoinCount() + t_val);
	}
	/**
	 * Usage counts past the end of the table reuse the last price: with three prices, a usage of 5
	 * reads index 2.
	 */
	public static int m_getLetterCost(int t_usageCount) {
		return c_Data.m_letterCost[bb_math.g_Min(t_usageCount, bb_std_lang.length(c_Data.m_letterCost) - 1)];
	}
	/**
	 * Level 2, slot 3 gives 2*10+3+1 = "24", which matches the 1-based keys in m_puzzles.
	 */
	public static String m_getPuzzleId(int t_level, int t_index) {
		return String.valueOf(t_level * 10 + t_index + 1);
	}
	/**
	 * With t_unsolve false, it returns only unsolved puzzles. With true, it returns all ten and
	 * clears each one's solved status.
	 */
	public static c_ArrayList14 m_getAllPuzzlesForLevel(int t_level, boolean t_unsolve) {
		c_ArrayList14 t_list = (new c_ArrayList14()).m_ArrayList_new();
		for (int t_i = 0; t_i < 10; t_i = t_i + 1) {
			c_PuzzleData t_puzzleData = c_Data.m_puzzles.p_Get(c_Data.m_getPuzzleId(t_level, t_i));
			if (!t_puzzleData.p_isSolved() || t_unsolve) {
				t_list.p_Add11(t_puzzleData);
			}
			if (t_unsolve) {
				t_puzzleData.p_clearSolvedStatus();
			}
		}
		return t_list;
	}
	public static int m_getDoneCount(int t_level) {
		// A locked level reports 0 without reading any progress. Otherwise it counts the slots
		// whose progress has "s" equal to 1.
		if (c_Data.m_getLevelStatus2(t_level) == 0) {
			return 0;
		} else {
			int t_total = 0;
			for (int t_i = 0; t_i < 10; t_i = t_i + 1) {
				c_JSONObject t_progress = c_Data.m_getPuzzleProgress(c_Data.m_getPuzzleId(t_level, t_i));
				if (t_progress != null && t_progress.p_GetItem3("s", 0) == 1) {
					t_total += 1;
				}
			}
			return t_total;
		}
	}
	public static boolean m_unlockLevel(int t_level) {
		// Returns false when the level is already unlocked; level 0 always reads as 1, so it is
		// never written.
		if (c_Data.m_getLevelStatus2(t_level) == 1) {
			return false;
		}
		c_Data.m_langPack.p_AddPrim2("l_" + String.valueOf(t_level), 1);
		return true;
	}
	public static void m_markPuzzleAsSolved(String t_puzzleId, int t_wordCount) {
		c_JSONObject t_progress = c_Data.m_getPuzzleProgress(t_puzzleId);
		if (t_progress == null) {
			t_progress = (new c_JSONObject()).m_JSONObject_new();
		}
		// Marks the puzzle solved and drops each word's "s<i>" and "o<i>" entries for i below
		// t_wordCount, since per-word progress is no longer needed.
		t_progress.p_AddPrim2("s", 1);
		for (int t_i = 0; t_i < t_wordCount; t_i = t_i + 1) {
			String t_wi = String.valueOf(t_i);
			t_progress.p_RemoveItem("s" + t_wi);
			t_progress.p_RemoveItem("o" + t_wi);
		}
		c_Data.m_langPack.p_AddItem("p_" + t_puzzleId, t_progress);
	}
	public static void m_updateWordStatus(String t_puzzleId, String t_wordId, int t_state, int[] t_charStates) {
		c_JSONObject t_progress = c_Data.m_getPuzzleProgress(t_puzzleId);
		if (t_progress == null) {
			t_progress = (new c_JSONObject()).m_JSONObject_new();
		}
		// A state of 1 stores "s<wordId>"=1. Any other state with char states records the indices
		// whose state is 1 under "o<wordId>", so [0,1,0,1] gives [1,3]. Otherwise "o<wordId>" is
		// removed.
		if (t_state == 1) {
			t_progress.p_AddPrim2("s" + t_wordId, t_state);
		}
		if (t_state != 1 && bb_std_lang.length(t_charStates) != 0) {
			c_JSONArray t_revealedChars = (new c_JSONArray()).m_JSONArray_new();
			for (int t_c = 0; t_c < bb_std_lang.length(t_charStates); t_c = t_c + 1) {
				if (t_charStates[t_c] == 1) {
					t_revealedChars.p_AddPrim6(t_c);
				}
			}
			t_progress.p_AddItem("o" + t_wordId, t_revealedChars);
		} else {
			t_progress.p_RemoveItem("o" + t_wordId);
		}
		c_Data.m_langPack.p_AddItem("p_" + t_puzzleId, t_progress);
	}
	public static boolean m_hasRated() {
		return c_Data.m_data.p_GetItem5("r", false);
	}
	public static void m_setRated(boolean t_flag) {
		c_Data.m_data.p_AddPrim("r", t_flag);
	}
	public static int m_getSkuIndex(String t_sku) {
		// Matches exactly by compareTo and returns -1 when no entry matches, so m_getSkuCoins
		// returns 0 for unknown skus.
		for (int t_i = 0; t_i < bb_std_lang.length(c_Data.m_sku); t_i = t_i + 1) {
			if (c_Data.m_sku[t_i].compareTo(t_sku) == 0) {
				return t_i;
			}
		}
		return -1;
	}
	public static int m_getSkuCoins(String t_sku) {
		int t_index = c_Data.m_getSkuIndex(t_sku);
		if (t_index >= 0) {
			return c_Data.m_skuCoins[t_index];
		} else {
			return 0;
		}
	}
}
