/*
 * One test builds the runtime on a plain activity through GameDriver.runtime and checks scheduling
 * through Robolectric's alarm and notification shadows.
 */
package com.valritor.sweets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

// A notification is an alarm broadcasting to MonkeyGame.NotificationPublisher at the set delay;
// setting the same id again replaces it, cancelling drops it, and when it goes off the publisher
// posts the title and text.
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationManagerTest {
	@Test
	public void schedulesReplacesCancelsAndPostsWhenDue() {
		AndroidGame activity = GameDriver.runtime();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		LocalNotificationManager notifications = new LocalNotificationManager();

		long before = System.currentTimeMillis();
		notifications.setNotification(0, 0, 5, 0, 0, "Old", "Old text", true);
		// Same id 0 as the call above, so this one replaces the first alarm and a single alarm
		// stays.
		notifications.setNotification(0, 1, 2, 3, 4, "Bonus", "Coins are waiting", true);
		long after = System.currentTimeMillis();
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// 1 day 2 hours 3 minutes 4 seconds: (26 × 60 + 3) × 60 + 4 = 93,784 s, that is 93,784,000
		// ms.
		long delay = ((26 * 60 + 3) * 60 + 4) * 1000L;
		// The exact moment of scheduling is unknown, so the trigger is checked between the clocks
		// read before and after.
		assertTrue(alarm.getTriggerAtMs() >= before + delay && alarm.getTriggerAtMs() <= after + delay);
		assertEquals(MonkeyGame.NotificationPublisher.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		alarms.fireAlarm(alarm);
		// Runs the broadcast the alarm sent, so the publisher posts its notification.
		shadowOf(getMainLooper()).idle();
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Bonus", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Coins are waiting", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.mipmap.icon_notification, shown.getSmallIcon().getResId());

		// A new alarm for the same id, then cancelled, leaves none; removeDeliveredNotifications
		// then clears the posted one.
		notifications.setNotification(0, 0, 1, 0, 0, "Bonus", "Coins are waiting", true);
		notifications.cancelNotification(0);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		notifications.removeDeliveredNotifications();
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}
}
