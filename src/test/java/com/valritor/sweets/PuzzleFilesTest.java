/*
 * Runs the puzzle check once for each language whose m_langActive entry is nonzero. It makes that
 * language the UI language, loads its language pack and reloads the puzzles. It then checks that
 * there are ten puzzles per level, keyed "1" up to the count. It also checks that each word uses
 * only letters the root word still has left.
 */
package com.valritor.sweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each active language's puzzle file, loaded from the assets through c_Data.m_reloadPuzzles, gives
// a level count and puzzles whose words can be spelled from their root word's letters.
@RunWith(RobolectricTestRunner.class)
public class PuzzleFilesTest {
	@Test
	public void puzzleFilesLoadForEachActiveLanguage() {
		GameDriver.freshGame();
		for (int id = 0; id < c_Data.m_langActive.length; id++) {
			if (c_Data.m_langActive[id] == 0) continue;
			bb_director.g_uiLanguageId = id;
			c_Data.m_langPack = c_Data.m_getLangPack2();
			c_Data.m_reloadPuzzles();
			String lang = bb_director.g_uiLanguageCode(true);
			int levels = c_Data.m_LEVEL_COUNT[id];
			assertTrue(lang + ": levels", levels >= 2);
			// The puzzle map holds exactly ten entries per level, for example 3 levels give 30
			// puzzles.
			assertEquals(lang, levels * 10, c_Data.m_puzzles.p_Count());
			// Puzzle keys are 1-based numbers stored as strings.
			for (int p = 1; p <= levels * 10; p++) {
				c_PuzzleData puzzle = c_Data.m_puzzles.p_Get(String.valueOf(p));
				String root = puzzle.m_rootWord.m_word;
				assertTrue(lang + " " + p, puzzle.m_mainWords.p_Size() >= 3);
				for (int w = 0; w < puzzle.m_wordList.p_Size(); w++) {
					StringBuilder letters = new StringBuilder(root);
					String word = puzzle.m_wordList.p_Get2(w).m_word;
					for (char c : word.toCharArray()) {
						// Each matched letter is deleted, so repeats must be in the root too: from
						// root "tea", "eat" passes, but "tee" fails at its second 'e'.
						int at = letters.indexOf(String.valueOf(c));
						assertTrue(lang + " " + p + ": " + word + " from " + root, at >= 0);
						letters.deleteCharAt(at);
					}
				}
			}
		}
	}
}
