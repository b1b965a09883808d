package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's API-26 calls gathered in one holder: notification channels for the alarm, missed
 * alarm and stopwatch notifications. Callers check the API level first.
 */
public final class Ze {
    public static final String ALARM_SERVICE_CHANNEL_ID = "com.callanix.alarm.timer.ALARM_SERVICE_CHANNEL_ID";
    public static final String MISSED_ALARM_CHANNEL_ID = "com.callanix.alarm.timer.MISSED_ALARM_CHANNEL_ID";
    public static final String STOPWATCH_SERVICE_CHANNEL_ID = "com.callanix.alarm.timer.STOPWATCH_SERVICE_CHANNEL_ID";

    private Ze() {
    }

    /** Marks the start of an API-26 block; nothing to do. */
    public static void l() {
    }

    /** The missed-alarm channel. */
    public static NotificationChannel w(String name) {
        return new NotificationChannel(MISSED_ALARM_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The ringing-alarm channel: high importance for the full-screen intent; the service plays the sound. */
    public static NotificationChannel y(String name) {
        NotificationChannel channel = new NotificationChannel(ALARM_SERVICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        return channel;
    }

    /** The stopwatch channel (silent). */
    public static NotificationChannel z(String name) {
        return new NotificationChannel(STOPWATCH_SERVICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** A channel whose notifications make no sound (the timer service plays its own). */
    public static void m(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
