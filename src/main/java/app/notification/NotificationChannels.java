/*
 * Factories for the app's channels, each tied to an id constant so channel creation and posting
 * agree. Importance rises from low for the stopwatch, to default for missed alarms, to high for a
 * ringing alarm; sound is cleared where the app plays its own audio.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channels for the alarm, missed alarm and stopwatch notifications (API 26
 * and later; callers check the API level first).
 */
public final class NotificationChannels {
    public static final String ALARM_SERVICE_CHANNEL_ID = "com.callanix.alarm.timer.ALARM_SERVICE_CHANNEL_ID";
    public static final String MISSED_ALARM_CHANNEL_ID = "com.callanix.alarm.timer.MISSED_ALARM_CHANNEL_ID";
    public static final String STOPWATCH_SERVICE_CHANNEL_ID = "com.callanix.alarm.timer.STOPWATCH_SERVICE_CHANNEL_ID";

    private NotificationChannels() {
    }

    /** The missed-alarm channel. */
    public static NotificationChannel missedAlarmChannel(String name) {
        // Default importance keeps the channel's default sound, unlike the other channels here.
        return new NotificationChannel(MISSED_ALARM_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The ringing-alarm channel: high importance for the full-screen intent; the service plays the sound. */
    public static NotificationChannel alarmServiceChannel(String name) {
        NotificationChannel channel = new NotificationChannel(ALARM_SERVICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
        // Sound must be set before the channel is registered; the system ignores changes the app
        // makes afterwards.
        channel.setSound(null, null);
        return channel;
    }

    /** The stopwatch channel (silent). */
    public static NotificationChannel stopwatchChannel(String name) {
        // Low importance already shows without sound, so no setSound call is made.
        return new NotificationChannel(STOPWATCH_SERVICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Makes the channel's notifications play no sound (the timer service plays its own). */
    public static void mute(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
