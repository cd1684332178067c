/*
 * Each test starts a new MonkeyGame through GameDriver on a 360x640dp xhdpi screen, gets to a
 * scene by taps, drags and back keys, and checks labels, dialog flags, saved data or audio state.
 * The looper's clock moves only when the driver idles, so the waits after steps let animations and
 * dialogs finish before anything is read. shown and plate read the word area and the letter plate
 * back as strings to compare with the puzzle's words.
 */
package com.valritor.sweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The player's jobs, each from MonkeyGame's start by touches and keys to what the player sees or
// what is saved.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsTest {
	private GameDriver g;

	@Before
	public void start() {
		g = new GameDriver();
	}

	private void englishPuzzle() {
		// Language 0 gives the English texts the tests expect; play then opens the first open
		// puzzle.
		g.choose(0);
		g.tap(GameDriver.title().m_playButton);
	}

	// The letters the word area shows for a main word ("" where a tile is still empty).
	private static String shown(c_WordData word) {
		c_WordArea area = GameDriver.puzzle().m_wordArea;
		String s = "";
		// Tile blocks are indexed by the word's place among the main words; only visible letters
		// are added, so a word with two letters revealed reads as its first two.
		for (c_LetterTile t : area.m_tileBlocks[area.m_puzzleData.m_mainWords.p_IndexOf3(word)].m_tiles) {
			if (t.m_letterLabel.p_visible()) s += t.m_letterLabel.p_text();
		}
		return s;
	}

	private static String plate() {
		String s = "";
		// Letters in tile order, which the shuffle button changes.
		for (int i = 0; i < GameDriver.puzzle().m_keyboard.tiles.p_Size(); i++) s += GameDriver.puzzle().m_keyboard.tiles.p_Get2(i).letter();
		return s;
	}

	/**
	 * Sorting makes two plates with the same letters equal whatever their order.
	 */
	private static String sorted(String s) {
		char[] c = s.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}

	@Test
	public void firstRunAsksTheLanguageAndTheGlobeChangesIt() {
		// With no saved language the game opens on the language scene.
		assertTrue(GameDriver.scene() instanceof c_LanguageScene);
		g.choose(1);
		assertEquals("langue", GameDriver.title().m_langLabel.p_text());
		g.tap(GameDriver.title().m_languageButton);
		g.choose(0);
		assertEquals("language", GameDriver.title().m_langLabel.p_text());
		// The choice is saved; back on the language scene ends the game.
		c_Data.m_loadData();
		assertEquals(0, bb_director.g_uiLanguageId);
		g.tap(GameDriver.title().m_languageButton);
		g.back();
		assertTrue(g.phone.get().isFinishing());
	}

	@Test
	public void settingsSaveTheVolumesTheKnobsAreDraggedTo() {
		g.choose(0);
		g.tap(GameDriver.title().m_settingsButton);
		c_SettingsDialog settings = GameDriver.title().m_settingsDialog;
		for (c_Slider s : new c_Slider[] { settings.m_soundSlider, settings.m_musicSlider }) {
			// Sound knob to its minimum, music knob halfway: read back after the restart as volume
			// 0 with sound off and music at 0.5.
			float x = s == settings.m_soundSlider ? s.m_knobMinPos : (s.m_knobMinPos + s.m_knobMaxPos) * 0.5f;
			// The target is in the slider's own coordinates, on its vertical middle, turned into
			// scene coordinates like the knob's centre.
			g.drag(100, GameDriver.centre(s.m_knob), s.p_toScene(x, s.p_height() * 0.5f));
		}
		g.tap(settings.buttons.p_Get2(0));
		assertFalse(settings.m_showIsOn);
		// restart keeps saved data, so the values checked below come from storage.
		g.restart();
		assertEquals(0, bb_director.g_soundManager.p_masterSoundVolume2(), 0.01f);
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertEquals(0.5f, bb_audio.g_device.musicVolume, 0.01f);
	}

	@Test
	public void theLevelMapKeepsALockedLevelShutAndStartsAnOpenOne() {
		englishPuzzle();
		g.tap(GameDriver.puzzle().m_headerArea.m_exitButton);
		c_LevelScene map = (c_LevelScene) GameDriver.scene();
		// On fresh data the first level is open and the second locked.
		c_LevelPuck open = map.path.pucks.p_Get2(0), locked = map.path.pucks.p_Get2(1);
		assertTrue(locked.isLocked);
		assertFalse(open.isLocked || open.isComplete);
		g.tap(locked);
		assertSame(map, GameDriver.scene());
		g.tap(open);
		assertEquals(0, GameDriver.puzzle().m_level);
		assertFalse(GameDriver.puzzle().m_isReplay);
	}

	@Test
	public void spelledWordsFillTheWordAreaAndHintsCostCoins() {
		englishPuzzle();
		c_PuzzleScene scene = GameDriver.puzzle();
		c_PuzzleData puzzle = scene.m_currentPuzzle;
		// The last entry of the word list is the one the test expects to count as an extra word.
		c_WordData word = puzzle.m_mainWords.p_Get2(0), hidden = puzzle.m_wordList.p_Get2(puzzle.m_wordList.p_Size() - 1);
		g.spell(word.m_word);
		g.spell(hidden.m_word);
		g.idle(1000);
		assertEquals(word.m_word, shown(word));
		assertTrue(hidden.m_isExtraWord && scene.m_wordArea.m_extraWordCounter.p_visible());
		assertEquals("1", scene.m_wordArea.m_extraWordCounter.m_counter.p_text());
		String letters = plate();
		g.tap(scene.m_shuffleButton.m_hitTestArea);
		assertNotEquals(letters, plate());
		assertEquals(sorted(letters), sorted(plate()));
		// The first hint shows a word's first letter, the second its second letter and takes the
		// coins to 0; with none left the third opens the purchase dialog and reveals nothing more.
		g.tap(scene.m_hintButton.m_hitTestArea);
		c_WordData hinted = puzzle.p_getWordWithRevealedLetters();
		assertEquals(hinted.m_word.substring(0, 1), shown(hinted));
		g.tap(scene.m_hintButton.m_hitTestArea);
		assertEquals(0, c_Data.m_getCoinCount());
		assertEquals(hinted.m_word.substring(0, 2), shown(hinted));
		g.tap(scene.m_hintButton.m_hitTestArea);
		assertTrue(scene.m_purchaseDialog.m_showIsOn);
		assertEquals(hinted.m_word.substring(0, 2), shown(hinted));
	}

	@Test
	public void aSolvedPuzzleIsPraisedAndTheTenthOpensTheNextLevelWithItsBonus() {
		g.choose(0);
		// With puzzles 1 to 8 marked solved and the puzzles reloaded, play starts on puzzle 9, so
		// two solves finish the level.
		for (int i = 1; i <= 8; i++) c_Data.m_markPuzzleAsSolved(String.valueOf(i), 0);
		c_Data.m_reloadPuzzles();
		g.tap(GameDriver.title().m_playButton);
		c_PuzzleEndDialog end = GameDriver.puzzle().m_puzzleEndDialog;
		for (String id : new String[] { "9", "10" }) {
			assertEquals(id, GameDriver.puzzle().m_currentPuzzle.m_id);
			g.solve();
			g.idle(3000);
			assertTrue(end.m_showIsOn);
			assertEquals(3, end.m_starCount);
			// Only the tenth puzzle, the level's last, brings the 25-coin bonus; button 1 goes on
			// to the next puzzle.
			assertEquals(id.equals("10") ? 25 : 0, end.m_coins);
			g.tap(end.buttons.p_Get2(1));
		}
		assertEquals("LEVEL 2", GameDriver.puzzle().m_headerArea.m_levelLabel.p_text());
		// No hint was used, so the bonus is the only change to the coins.
		assertEquals(c_Data.m_START_COINS + 25, c_Data.m_getCoinCount());
		// Back closes the rating invitation that follows a level, then leaves for the map.
		g.back();
		g.back();
		c_LevelScene map = (c_LevelScene) GameDriver.scene();
		assertTrue(map.path.pucks.p_Get2(0).isComplete);
		g.tap(map.path.pucks.p_Get2(0));
		// Tapping a completed level starts it as a replay.
		assertTrue(GameDriver.puzzle().m_isReplay);
		// A replay that goes on into a level solved before counts that level's puzzles from 0.
		for (int i = 11; i <= 20; i++) c_Data.m_markPuzzleAsSolved(String.valueOf(i), 0);
		while (GameDriver.puzzle().m_puzzles.p_Size() > 0) GameDriver.puzzle().m_puzzles.p_RemoveFirst();
		// Level 2's puzzles are all marked solved and the replay's queue is empty, so this solve
		// carries the replay on into level 2.
		g.solve();
		g.idle(3000);
		g.tap(GameDriver.puzzle().m_puzzleEndDialog.buttons.p_Get2(1));
		assertEquals("LEVEL 2", GameDriver.puzzle().m_headerArea.m_levelLabel.p_text());
		assertTrue(GameDriver.puzzle().m_isReplay);
		assertEquals("solved 0 of 10", GameDriver.puzzle().m_headerArea.m_wordLabel.p_text());
	}

	@Test
	public void foundWordsHintsAndCoinsOutliveARestart() {
		englishPuzzle();
		c_WordData word = GameDriver.puzzle().m_currentPuzzle.m_mainWords.p_Get2(0);
		g.spell(word.m_word);
		g.tap(GameDriver.puzzle().m_hintButton.m_hitTestArea);
		// The found word and the hint have to come back from storage after this.
		g.restart();
		g.tap(GameDriver.title().m_playButton);
		c_PuzzleData again = GameDriver.puzzle().m_currentPuzzle;
		assertEquals("1", again.m_id);
		assertEquals(word.m_word, shown(again.m_mainWords.p_Get2(0)));
		assertEquals(1, again.p_getWordWithRevealedLetters().p_revealedLetterCount());
		// The one hint cost 25 coins of the start amount.
		assertEquals(c_Data.m_START_COINS - 25, GameDriver.puzzle().m_headerArea.m_coinCounter.p_value());
	}

	@Test
	public void pauseHoldsTheGameAndItsMusicAndResumeGoesOn() {
		englishPuzzle();
		g.phone.pause();
		g.idle(200);
		// The music state reads 2 while paused and 1 once resumed.
		assertTrue(((c_MainActivity) bb_director.g_activity).isPaused);
		assertEquals(2, bb_audio.g_device.MusicState());
		g.phone.resume();
		g.idle(200);
		assertEquals(1, bb_audio.g_device.MusicState());
		// The monster's one-shot timers go once they fire, so they do not pile up as it idles.
		c_Character monster = GameDriver.puzzle().m_wordArea.m_monster.m_character;
		// 600 updates of 100 ms, a minute of idling.
		for (int ms = 0; ms < 60000; ms += 100) monster.p_update(100);
		assertEquals("2", monster.p_getState());
		assertEquals(3, monster.m_timers.p_Size());
		c_WordData word = GameDriver.puzzle().m_currentPuzzle.m_mainWords.p_Get2(0);
		g.spell(word.m_word);
		assertTrue(word.p_isSolved());
		// A touch clears the sleep particles; the three kept in store are not put back twice.
		assertEquals(3, GameDriver.puzzle().m_wordArea.m_zzEmitter.m__particlePool.p_Size());
	}

	@Test
	public void backClosesADialogAndStepsBackToTheTitleWhichEndsTheGame() {
		englishPuzzle();
		c_PuzzleScene scene = GameDriver.puzzle();
		g.tap(scene.m_headerArea.m_settingsButton);
		// Shown again while it still scales out, the dialog comes back at its full size.
		c_SettingsDialog settings = scene.m_settingsDialog;
		// Hidden, then shown again 100 ms later while it scales out; 400 ms on it must be back at
		// standardWidth.
		settings.p_show(false);
		g.idle(100);
		settings.p_show(true);
		g.idle(400);
		assertEquals(settings.standardWidth, settings.p_width(), 0.01f);
		// The first back closes the dialog and stays on the puzzle, the next goes to the map, then
		// to the title, and back on the title ends the game.
		g.back();
		assertFalse(settings.m_showIsOn);
		assertSame(scene, GameDriver.scene());
		g.back();
		assertTrue(GameDriver.scene() instanceof c_LevelScene);
		g.back();
		g.back();
		assertTrue(g.phone.get().isFinishing());
	}

	@Test
	public void musicAndSoundsGoToTheAudioDevice() {
		englishPuzzle();
		gxtkAudio audio = bb_audio.g_device;
		assertEquals("monkey://data/music/carefree.ogg", audio.musicPath);
		assertEquals(1, audio.MusicState());
		// Channel 0 holds click.ogg from the taps before; spelling a word used channels 7 and 9.
		assertEquals("monkey://data/sounds/click.ogg", audio.channelSample[0].path);
		g.spell(GameDriver.puzzle().m_currentPuzzle.m_mainWords.p_Get2(0).m_word);
		assertEquals("monkey://data/sounds/boing.ogg", audio.channelSample[7].path);
		assertEquals("monkey://data/sounds/ding.ogg", audio.channelSample[9].path);
	}
}
