/*
 * Runs without Robolectric and calls the library directly. settings resets the static fields the
 * saving and JSON code read, since static state stays between tests in one JVM, and gives c_Data
 * an empty data object and the language-0 pack.
 */
package com.valritor.sweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

// The library under c_Data and c_PuzzleData: the saved-data string (JSON, XOR, Base64) read back,
// JSON parse errors, and the tree map and array list rules they rest on.
public class LibraryTest {

	@Before
	public void settings() {
		c_Base64.m_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		c_Base64.m_toInt = bb_std_lang.emptyIntArray;
		c_XORCipher.m_keyq = "30820268308201d102044a9c";
		// A new reusable token, so nothing from an earlier parse carries into the next.
		c_JSONToken.m_reusableToken = new c_JSONToken().m_JSONToken_new(-1, null);
		c_JSONData.m_escapeUnicode = true;
		c_JSONData.m_escapeForwardSlash = true;
		c_Data.m_data = new c_JSONObject().m_JSONObject_new();
		c_Data.m_langPack = c_Data.m_getLangPack(0);
	}

	@Test
	public void savedDataReadsBackAsWritten() {
		c_Data.m_data.p_AddPrim2("c", 75);
		c_Data.m_setRated(true);
		c_Data.m_data.p_AddPrim4("b", "Größe \"/\\\n€");
		c_Data.m_unlockLevel(3);
		c_Data.m_updateWordStatus("12", "0", 1, new int[0]);
		c_Data.m_updateWordStatus("12", "1", 0, new int[] {0, 1, 1});
		// as c_Data.m_saveData writes it, then as c_Data.m_loadData reads it
		String saved = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(c_Data.m_data.p_ToJSONString())));
		c_Data.m_data = (c_JSONObject) c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(saved))));
		// The language pack is fetched again for the new data object.
		c_Data.m_langPack = c_Data.m_getLangPack(0);

		assertEquals(75, c_Data.m_getCoinCount());
		assertTrue(c_Data.m_hasRated());
		assertEquals("Größe \"/\\\n€", c_Data.m_data.p_GetItem2("b", ""));
		assertEquals(1, c_Data.m_getLevelStatus2(3));
		// Statuses saved for puzzle 12 apply by word index: word 0 with status 1 is solved, word 1
		// keeps its letter flags [0, 1, 1].
		c_PuzzleData puzzle = new c_PuzzleData().m_PuzzleData_new("12", "tea*,eat*,at");
		assertTrue(puzzle.m_wordList.p_Get2(0).p_isSolved());
		int[] revealed = puzzle.m_wordList.p_Get2(1).m_letterStatus;
		assertEquals("[0, 1, 1]", java.util.Arrays.toString(revealed));
	}

	@Test
	public void invalidJsonGivesDataTypeMinusOne() {
		// Trailing comma, missing comma, missing colon, unclosed string, two top-level values and
		// empty text.
		for (String bad : new String[] {"{\"a\":1,}", "[1 2]", "{\"a\" 1}", "\"open", "{} {}", ""}) {
			assertEquals(bad, -1, c_JSONData.m_ReadJSON(bad).m_dataType);
		}
		c_AdManager ads = new c_AdManager().m_AdManager_new("x");
		// A leading byte-order mark and an empty ad object are accepted; priority 2.5 reads back
		// as the int 2.
		ads.p_parseData("\uFEFF{\"adFrequency\": 3, \"ads\": [{\"adId\": \"a\", \"priority\": 2.5}, {}]}");
		assertEquals(3, GameGlobals.g_interstitialFrequency);
		assertEquals(2, ads.m_ads.p_Size());
		assertEquals(2, ads.m_ads.p_Get2(0).p_GetItem3("priority", 0));
	}

	@Test
	public void mapsKeepKeysInOrderThroughReplaceAndRemove() {
		c_StringMap3 puzzles = new c_StringMap3().m_StringMap_new();
		// Set6 returns true for a new key and false when it replaces one.
		assertTrue(puzzles.p_Set6("7", new c_PuzzleData()));
		assertFalse(puzzles.p_Set6("7", new c_PuzzleData()));
		assertEquals(1, puzzles.p_Count());
		assertNull(puzzles.p_Get("8"));
		puzzles.p_Clear();
		assertEquals(0, puzzles.p_Count());

		c_JSONObject o = new c_JSONObject().m_JSONObject_new();
		// Keys are the 60 characters from 'A' (65) to '|' (124); removing i = 0, 3, ..., 57 drops
		// 20 and leaves 40, keeping '{' (65 + 58, value 58) while 'D' (i = 3) is gone.
		for (int i = 0; i < 60; i++) o.p_AddPrim2(String.valueOf((char) ('A' + i)), i);
		for (int i = 0; i < 60; i += 3) o.p_RemoveItem(String.valueOf((char) ('A' + i)));
		assertEquals(40, o.m_values.p_Count());
		String json = o.p_ToJSONString();
		assertTrue(json, json.startsWith("{\"B\":1,\"C\":2,\"E\":4,"));
		assertEquals(58, o.p_GetItem3("{", -1));
		assertEquals(-1, o.p_GetItem3("D", -1));
	}

	@Test
	public void levelListKeepsIdOrderAndMainWordsSortByLength() {
		c_Data.m_markPuzzleAsSolved("3", 1);
		c_Data.m_puzzles = new c_StringMap3().m_StringMap_new();
		// Added from 10 down to 1, the list still comes back 1, 2, 4: numeric id order (string
		// order would put 10 after 1), without puzzle 3, marked solved above.
		for (int i = 10; i >= 1; i--) c_Data.m_puzzles.p_Set6(String.valueOf(i), new c_PuzzleData().m_PuzzleData_new(String.valueOf(i), "tea*"));
		c_ArrayList14 level = c_Data.m_getAllPuzzlesForLevel(0, false);
		assertEquals(9, level.p_Size());
		assertEquals("1", level.p_RemoveFirst().m_id);
		assertEquals("2", level.p_RemoveFirst().m_id);
		assertEquals("4", level.p_RemoveFirst().m_id);
		// Only starred words are main words, sorted by length and upper-cased; "star" has no star
		// and is left out.
		c_ArrayList7 main = new c_PuzzleData().m_PuzzleData_new("5", "stare*,tea*,star,at*,rats*").m_mainWords;
		String words = "";
		for (int i = 0; i < main.p_Size(); i++) words += main.p_Get2(i).m_word + " ";
		assertEquals("AT TEA RATS STARE ", words);
	}
}
