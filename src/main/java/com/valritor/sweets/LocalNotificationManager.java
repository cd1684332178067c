package com.valritor.sweets;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The game's local notifications (the periodic bonus reminder). Each one is an alarm that
 * broadcasts to MonkeyGame.NotificationPublisher at the set time; the publisher calls
 * buildAndNotify, which posts it. The notification id is the alarm's request code, so scheduling
 * an id again replaces the earlier alarm and cancelling it needs only the id.
 */
class LocalNotificationManager {
	static final String CHANNEL_ID = "nuts_notifications";

	static PendingIntent publisherIntent(Context context, int id, String title, String text, boolean useSeparateSmallIcon) {
		Intent intent = new Intent(context, MonkeyGame.NotificationPublisher.class);
		intent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, id);
		intent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE, title);
		intent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT, text);
		intent.putExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, useSeparateSmallIcon);
		// The id is the request code, and FLAG_UPDATE_CURRENT replaces the extras of a pending
		// intent with the same id, so a rescheduled reminder carries the new title and text.
		return PendingIntent.getBroadcast(context, id, intent, immutable(PendingIntent.FLAG_UPDATE_CURRENT));
	}

	/**
	 * Adds FLAG_IMMUTABLE where the platform has it.
	 */
	static int immutable(int flags) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
	}

	/**
	 * Schedules notification id to show title and text after the given delay from now.
	 */
	public void setNotification(int id, int days, int hours, int minutes, int seconds, String title, String text, boolean useSeparateSmallIcon) {
		Context context = BBAndroidGame.AndroidGame().GetActivity();
		// Long arithmetic from the first multiplication keeps large day counts from overflowing
		// int; 1 day 2 hours gives (24+2)*3600*1000 = 93,600,000 ms.
		long delayMs = (((days * 24L + hours) * 60L + minutes) * 60L + seconds) * 1000L;
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP counts in wall-clock time and wakes the device when the alarm fires.
		alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMs, publisherIntent(context, id, title, text, useSeparateSmallIcon));
	}

	/**
	 * Drops the pending alarm of notification id, if any.
	 */
	public void cancelNotification(int id) {
		Context context = BBAndroidGame.AndroidGame().GetActivity();
		// Pending intents match on request code and target, not extras, so empty texts still find
		// the scheduled alarm.
		PendingIntent pending = publisherIntent(context, id, "", "", false);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarms.cancel(pending);
		// Also drops the pending intent itself, so a later lookup by the same id does not find it.
		pending.cancel();
	}

	/**
	 * Clears the game's notifications already shown.
	 */
	public void removeDeliveredNotifications() {
		Context context = BBAndroidGame.AndroidGame().GetActivity();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears every notification this app has posted, not only the bonus reminder.
		manager.cancelAll();
	}

	/**
	 * Called by MonkeyGame.NotificationPublisher (through reflection) when an alarm goes off:
	 * posts the notification carried by the intent; tapping it opens the game.
	 */
	public static void buildAndNotify(Context context, Intent intent) {
		int id = intent.getIntExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, 0);
		String title = intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE);
		String text = intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT);
		boolean useSeparateSmallIcon = intent.getBooleanExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, false);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists does nothing, so it can be created again on
			// every post.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent open = new Intent(context, MonkeyGame.class);
		// NEW_TASK is needed to start an activity from a broadcast context; CLEAR_TOP reuses a
		// running game activity instead of stacking another.
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		builder.setContentTitle(title)
			.setContentText(text)
			.setSmallIcon(useSeparateSmallIcon ? R.mipmap.icon_notification : R.mipmap.ic_launcher)
			.setAutoCancel(true)
			.setContentIntent(PendingIntent.getActivity(context, id, open, immutable(0)));
		// Posting with an id already on screen replaces that notification.
		manager.notify(id, builder.build());
	}
}
