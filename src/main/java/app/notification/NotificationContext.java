package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.alarm.StopwatchPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles the context, the stopwatch prefs and a notifier built from that same context.
 */
public final class NotificationContext {
    public final Context context;
    public final StopwatchPrefs prefs;
    public final NotificationManagerCompat notifier;

    public NotificationContext(Context context, StopwatchPrefs prefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = prefs;
        this.notifier = NotificationManagerCompat.from(context);
    }
}
