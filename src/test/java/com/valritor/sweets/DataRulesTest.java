/*
 * Robolectric tests of c_Data's saved-game rules. Each test starts from GameDriver.freshGame with
 * language 0 loaded, drives c_Data's static methods and checks its stored values and the shadowed
 * AlarmManager.
 */
package com.valritor.sweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

// c_Data's rules for levels, puzzles, coins, letter cost and the periodic bonus alarm, on fresh
// saved data in the first language.
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	AndroidGame activity;

	@Before
	public void freshData() {
		activity = GameDriver.freshGame();
		// The language id is set before the pack is loaded, so the pack matches it.
		bb_director.g_uiLanguageId = 0;
		c_Data.m_langPack = c_Data.m_getLangPack2();
	}

	@Test
	public void levelsUnlockOnceAndCountSolvedPuzzlesOnlyWhenUnlocked() {
		assertEquals(1, c_Data.m_getLevelStatus2(0));
		assertEquals(0, c_Data.m_getLevelStatus2(1));
		assertEquals("14", c_Data.m_getPuzzleId(1, 3));
		// A puzzle solved while its level is still locked is stored, but it is not counted until
		// the level unlocks.
		c_Data.m_markPuzzleAsSolved(c_Data.m_getPuzzleId(1, 3), 2);
		assertEquals(0, c_Data.m_getDoneCount(1));
		assertTrue(c_Data.m_unlockLevel(1));
		assertFalse(c_Data.m_unlockLevel(1));
		// Level 0 starts unlocked, so unlocking it again reports false, just like a repeated
		// unlock.
		assertFalse(c_Data.m_unlockLevel(0));
		assertEquals(1, c_Data.m_getLevelStatus2(1));
		assertEquals(1, c_Data.m_getDoneCount(1));
	}

	@Test
	public void coinsStartAtTheStartAmountAndLetterCostStopsAtTheTableEnd() {
		assertEquals(c_Data.m_START_COINS, c_Data.m_getCoinCount());
		c_Data.m_addCoins(25);
		c_Data.m_addCoins(-10);
		assertEquals(c_Data.m_START_COINS + 15, c_Data.m_getCoinCount());
		// Replaces the cost table; an index past its end, such as 7, gets the last entry.
		c_Data.m_letterCost = new int[] { 10, 20, 40 };
		assertEquals(10, c_Data.m_getLetterCost(0));
		assertEquals(20, c_Data.m_getLetterCost(1));
		assertEquals(40, c_Data.m_getLetterCost(7));
	}

	@Test
	public void bonusAlarmIsSetOnceFrequencyHoursAheadAndDroppedWithoutAFrequency() {
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		c_Data.m_PERIODIC_BONUS = 25;
		c_Data.m_PERIODIC_BONUS_FREQ = 48;
		// earliest and latest bracket the clock reading taken inside m_setFirstBonusAlarm, and
		// both are shifted 48 hours, so the stored alarm must fall between them.
		c_Date earliest = new c_Date().m_Date_new2(bb_app.g_GetDate2());
		earliest.p_shiftBy(0, 48, 0, 0);
		c_Data.m_setFirstBonusAlarm();
		c_Date latest = new c_Date().m_Date_new2(bb_app.g_GetDate2());
		latest.p_shiftBy(0, 48, 0, 0);
		// Kept to show that a second m_setFirstBonusAlarm leaves the stored alarm unchanged.
		String alarm = c_Data.m_data.p_GetItem2("b", "");
		assertTrue(earliest.p_Compare4(c_Data.m_getBonusAlarm()) <= 0 && latest.p_Compare4(c_Data.m_getBonusAlarm()) >= 0);
		assertEquals(1, alarms.getScheduledAlarms().size());
		c_Data.m_setFirstBonusAlarm();
		assertEquals(alarm, c_Data.m_data.p_GetItem2("b", ""));
		// A zero frequency makes m_setNextBonusAlarm fail, clear the stored alarm and cancel the
		// scheduled one.
		c_Data.m_PERIODIC_BONUS_FREQ = 0;
		assertFalse(c_Data.m_setNextBonusAlarm());
		assertNull(c_Data.m_getBonusAlarm());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
