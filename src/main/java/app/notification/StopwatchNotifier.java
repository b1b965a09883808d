/*
 * Prepares the stopwatch's ongoing notification content and hands it to a background count job.
 * postNotification makes sure the channel exists on Android 8+. It then sets a RemoteViews
 * chronometer from the stored elapsed time and running flag. Finally it wraps the views, an empty
 * action list and the service in OngoingNotificationCallback and starts StopwatchCountWork with it
 * on the IO dispatcher.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import app.ads.AppHelper;
import app.alarm.SharedPrefUtils;
import app.stopwatch.work.StopwatchCountWork;
import app.stopwatch.work.StopwatchRepository;

import com.callanix.alarm.timer.service.StopWatchService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class StopwatchNotifier {
    public final Context context;
    public final SharedPrefUtils prefs;
    public final StopwatchRepository stopwatchStore;

    public StopwatchNotifier(Context context, SharedPrefUtils prefs, StopwatchRepository stopwatchStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = prefs;
        this.stopwatchStore = stopwatchStore;
    }

    public final void postNotification(StopWatchService service) {
        Context context = this.context;
        // Channels exist only from API 26; re-creating an existing channel only updates its name,
        // so running this on each call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannels.stopwatchChannel(context.getString(2131951999) + "Stopwatch Channel");
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SharedPrefUtils stopwatchPrefs = this.prefs;
        // Chronometer base: the elapsed time (running or paused) moved onto the elapsed-realtime clock
        long chronometerBase = elapsedRealtime - stopwatchPrefs.getElapsedTime();
        boolean running = stopwatchPrefs.isStopwatchRunning();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558557);
        // Example: stored elapsed 5000 ms at elapsedRealtime 100000 gives base 95000, so the
        // chronometer shows 0:05 and keeps counting only when running is true.
        remoteViews.setChronometer(2131361948, chronometerBase, null, running);
        ArrayList actions = new ArrayList(2);
        OngoingNotificationCallback notificationCallback = new OngoingNotificationCallback(running, remoteViews, this, actions, service);
        // Nothing is posted here; the notification is built by the callback handed to
        // StopwatchCountWork.
        StopwatchCountWork countWork = new StopwatchCountWork(this.stopwatchStore, notificationCallback);
        // Fire-and-forget: the Job is discarded, so this method returns before count runs and
        // nothing here can cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> countWork.count((Continuation) continuation));
    }
}
