/*
 * Each test builds its own GameDriver through start, which adds 1200 ms of play, and reaches the
 * title or a puzzle through english and startPuzzle. The ad service address goes in the system
 * property sweets.adServer, set before the game starts and cleared after each test so the next
 * runs without one. Checks end on saved coins, dialogs, scheduled alarms and started activities.
 */
package com.valritor.sweets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

// The store, bonus, rating and ad jobs, each from the screen to its end on the stand-ins.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PathsTest {
	private GameDriver g;

	@After
	public void noAdServer() {
		System.clearProperty("sweets.adServer");
	}

	@Test
	public void anUnpaidPurchaseShowsTheErrorAndGivesNoCoins() {
		c_PuzzleScene scene = startPuzzle();
		int coins = c_Data.m_getCoinCount();
		g.tap(scene.m_headerArea.m_coinCounter);
		assertTrue(scene.m_purchaseDialog.m_showIsOn);
		// The purchase is not paid, so an error dialog shows iap message 4 and neither the saved
		// coins nor the counter change.
		g.tap(scene.m_purchaseDialog.m_iapButtons[1]);
		g.idle(500);
		assertTrue(scene.m_msgDialog.m_showIsOn);
		assertEquals(c_UIText.m_error[0], scene.m_msgDialog.headerLabel.p_text());
		assertEquals(c_UIText.m_iapMsg[0][4], scene.m_msgDialog.textLabel.p_text());
		assertEquals(coins, c_Data.m_getCoinCount());
		assertEquals(coins, scene.m_headerArea.m_coinCounter.p_value());
	}

	@Test
	public void aDueBonusIsGrantedOnceOnResume() {
		start();
		english();
		// The next launch sets the first alarm (the ad request fails here) and its notification.
		g.restart();
		g.idle(1200);
		c_Date alarm = c_Data.m_getBonusAlarm();
		assertNotNull(alarm);
		ShadowAlarmManager alarms = shadowOf(g.phone.get().getSystemService(AlarmManager.class));
		assertEquals(1, alarms.getScheduledAlarms().size());
		// Two days pass: the alarm is due.
		alarm.p_shiftBy(0, -49, 0, 0);
		// Written back into the saved data, where the resume reads it.
		c_Data.m_data.p_AddPrim4("b", alarm.p_toISOString());
		int coins = c_Data.m_getCoinCount();
		// The resume grants the bonus and shows its dialog; a new alarm replaces the old one, so
		// there is still one.
		g.phone.pause().resume();
		g.idle(500);
		c_TitleScene title = GameDriver.title();
		assertTrue(title.m_bonusDialog.m_showIsOn);
		assertEquals(coins + c_Data.m_PERIODIC_BONUS, c_Data.m_getCoinCount());
		assertEquals(1, alarms.getScheduledAlarms().size());
		// A second resume grants nothing more.
		g.phone.pause().resume();
		g.idle(500);
		assertEquals(coins + c_Data.m_PERIODIC_BONUS, c_Data.m_getCoinCount());
	}

	@Test
	public void rateOpensTheStorePage() {
		c_PuzzleScene scene = startPuzzle();
		int coins = c_Data.m_getCoinCount();
		scene.p_showRateUsDialog();
		g.idle(500);
		// Content button 1 closes the dialog without opening anything; button 0 opens the store
		// page from the index-1 entries, adds 25 coins and saves the rated flag, checked after
		// reloading.
		g.tap(scene.m_rateUsDialog.contentButtons[1]);
		assertFalse(scene.m_rateUsDialog.m_showIsOn);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		scene.p_showRateUsDialog();
		g.idle(500);
		g.tap(scene.m_rateUsDialog.contentButtons[0]);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(GameGlobals.g_marketUriBase[1] + GameGlobals.g_packageId[1], store.getDataString());
		assertEquals(coins + 25, c_Data.m_getCoinCount());
		c_Data.m_loadData();
		assertTrue(c_Data.m_hasRated());
	}

	@Test
	public void theAdConfigComesFromTheServerAndTheBestValidAdIsChosen() throws Exception {
		// Set before the game starts, so its launch reads the config served from stubs/adserver,
		// which the checks below expect to give frequency 3 and bonus 30.
		System.setProperty("sweets.adServer", AdServerStandIn.Start(new File("stubs/adserver")));
		start();
		english();
		assertTrue(GameGlobals.g_adManager.p_isReady());
		assertEquals(3, GameGlobals.g_interstitialFrequency);
		assertEquals(30, c_Data.m_PERIODIC_BONUS);
		assertNotNull(c_Data.m_getBonusAlarm());
		// "ad_untold" has the top priority but no text, "ad_quiet" no priority.
		assertTrue(GameGlobals.g_adManager.p_chooseNextAd());
		assertEquals("com.example.cakes", GameGlobals.g_adManager.p_appId());
		assertEquals(c_AdManager.m_dataURL + "icon_cakes.png", GameGlobals.g_adManager.p_iconUrl());
		// After a click the next choice moves to another app.
		GameGlobals.g_adManager.p_setAdClicked();
		assertTrue(GameGlobals.g_adManager.p_chooseNextAd());
		assertEquals("com.example.marbles", GameGlobals.g_adManager.p_appId());
	}

	private void start() {
		g = new GameDriver();
		g.idle(1200);
	}

	// Taps ENGLISH on the language screen; the title follows.
	private void english() {
		g.choose(0);
		g.idle(1100);
	}

	private c_PuzzleScene startPuzzle() {
		start();
		english();
		g.tap(GameDriver.title().m_playButton);
		g.idle(1100);
		return GameDriver.puzzle();
	}
}
