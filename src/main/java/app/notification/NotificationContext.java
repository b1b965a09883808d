/*
 * Holds an app Context, the preference helper and a NotificationManagerCompat made from that
 * context, for notification code.
 */
package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.alarm.SharedPrefUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContext {
    public final Context context;
    public final SharedPrefUtils prefs;
    public final NotificationManagerCompat notifier;

    public NotificationContext(Context context, SharedPrefUtils prefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = prefs;
        // Built once here from the same context, so notifier and context stay paired.
        this.notifier = NotificationManagerCompat.from(context);
    }
}
