package com.valritor.sweets;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The phone: starts MonkeyGame as the launcher would, lets the main looper's clock run, and plays
 * the steps of the system property "play" (separated by ';' or newlines):
 * wait MS, tap X Y, drag X1 Y1 X2 Y2 ..., back, pause, resume, restart, shot NAME, later HOURS
 * (the phone's clock moves ahead; alarms that come due go off). Coordinates are pixels of the
 * game's view; shots go to target/play/NAME.png. The ad service is AdServerStandIn serving
 * stubs/adserver/ on 127.0.0.1 (system property sweets.adServer). Each activity the game starts
 * and each notification it posts is printed as "[phone] ...".
 * Run with: mvn -q test -Dtest=Play -Dplay='wait 1000; shot title'
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Play {
	private ActivityController<MonkeyGame> phone;
	private boolean ended;
	/**
	 * Keyed by identity, so each posted Notification object is printed once.
	 */
	private final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());

	@Test
	public void play() throws Exception {
		System.setProperty("sweets.adServer", AdServerStandIn.Start(new File("stubs/adserver")));
		phone = Robolectric.buildActivity(MonkeyGame.class).setup();
		// No property gives one empty step, which does nothing; blank lines are skipped the same
		// way.
		for (String line : System.getProperty("play", "").split("[;\n]")) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "": break;
			case "wait": GameDriver.idle(Integer.parseInt(w[1])); break;
			// A tap is a drag with a single point.
			case "tap": drag(new String[]{"drag", w[1], w[2]}); break;
			case "drag": drag(w); break;
			case "back": key(KeyEvent.ACTION_DOWN); key(KeyEvent.ACTION_UP); break;
			case "pause": phone.pause(); break;
			case "resume": phone.resume(); break;
			case "restart":
				phone.pause().stop().destroy();
				phone = Robolectric.buildActivity(MonkeyGame.class).setup();
				break;
			case "shot": shot(w[1]); break;
			// Hours to milliseconds: "later 49" moves the clock 176,400,000 ms.
			case "later": later(Long.parseLong(w[1]) * 3600000L); break;
			default: throw new IllegalArgumentException("unknown step: " + line.trim());
			}
			phoneShows();
			// Printed once, when finishing first becomes true.
			if (phone.get().isFinishing() && !ended) System.out.println("[play] the game has ended (after: " + line.trim() + ")");
			ended = phone.get().isFinishing();
		}
	}

	// The clock moves ahead; the alarms due by then go off (a broadcast each).
	private void later(long ms) {
		// Adds up over several "later" steps.
		BBGame._clockAhead += ms;
		ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// Due means at or before the current time plus the whole offset, not just this step's.
			if (alarm.getTriggerAtMs() <= System.currentTimeMillis() + BBGame._clockAhead) alarms.fireAlarm(alarm);
		}
		// Lets the fired broadcasts run.
		GameDriver.idle(GameDriver.TOUCH_MS);
	}

	// Prints what the phone shows for the activities started and notifications posted since.
	private void phoneShows() {
		// getNextStartedActivity takes each started intent off the queue, so each one prints once.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			System.out.println("[phone] opens " + (i.getData() != null ? i.getData() : i.getComponent()) + " (" + i.getAction() + ")");
		}
		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			if (shown.add(n)) System.out.println("[phone] notification: " + n.extras.getString(Notification.EXTRA_TITLE) + " / " + n.extras.getString(Notification.EXTRA_TEXT));
		}
	}

	// Finger down at the first point, moves through the others, up at the last.
	private void drag(String[] w) {
		// Pairs of coordinates; an odd trailing number is dropped, and a drag with no pairs throws
		// in touch.
		c_Point[] points = new c_Point[(w.length - 1) / 2];
		for (int i = 0; i < points.length; i++) {
			points[i] = new c_Point().m_Point_new2(Float.parseFloat(w[1 + 2 * i]), Float.parseFloat(w[2 + 2 * i]));
		}
		GameDriver.touch(phone.get(), points);
	}

	private void key(int action) {
		phone.get().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		GameDriver.idle(GameDriver.TOUCH_MS);
	}

	private void shot(String name) throws Exception {
		View v = phone.get()._view;
		// createBitmap throws on a zero size, which a view not yet laid out would have.
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File f = new File("target/play/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[play] shot " + f.getPath() + " (" + v.getWidth() + "x" + v.getHeight() + ")");
	}
}
