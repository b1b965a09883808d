package app.notification;

import E.J_2;

import android.content.Context;

import app.alarm2.StopwatchPrefs;

import e5.h_2;

/**
 * Bundles the context, the stopwatch prefs and a notifier built from that same context.
 */
public final class NotificationContext {
    public final Context context;
    public final StopwatchPrefs scope;
    public final J_2 notifier;

    public NotificationContext(Context context, StopwatchPrefs scope) {
        h_2.e(context, "context");
        this.context = context;
        this.scope = scope;
        this.notifier = new J_2(context);
    }
}
