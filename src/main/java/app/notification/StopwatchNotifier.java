package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import app.ads.ipc.AppHelper;
import app.alarm2.StopwatchPrefs;
import app.stopwatch.work.StopwatchCountWork;
import app.stopwatch.work.StopwatchStore;

import com.callanix.alarm.timer.service.StopWatchService;
import com.google.android.gms.internal.ads.Ze;

import e5.h_2;

import java.util.ArrayList;

import app.dispatch.D_2;
import app.dispatch.w_2;

public final class StopwatchNotifier {
    public final Context context;
    public final StopwatchPrefs scope;
    public final StopwatchStore stopwatchStore;

    public StopwatchNotifier(Context context, StopwatchPrefs scope, StopwatchStore stopwatchStore) {
        h_2.e(context, "context");
        this.context = context;
        this.scope = scope;
        this.stopwatchStore = stopwatchStore;
    }

    public final void postNotification(StopWatchService service) {
        Context context = this.context;
        // Nothing is posted unless the permission check returns 0.
        if (AppHelper.getPermissionStatus(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        // Channels exist only from API 26, so older levels skip creation. The name is a resource
        // string with "Stopwatch Channel" appended.
        if (Build.VERSION.SDK_INT >= 26) {
            Ze.l();
            NotificationChannel channel = Ze.z(context.getString(2131951999) + "Stopwatch Channel");
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();
        StopwatchPrefs stopwatchPrefs = this.scope;
        // Chronometer base: the start time moved onto the elapsed-realtime clock
        long chronometerBase = elapsedRealtime - (currentTimeMillis - stopwatchPrefs.getStartTime());
        boolean running = stopwatchPrefs.isRunning();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558557);
        // Example: elapsedRealtime 500000 with a start 120000 ms ago gives base 380000, so the
        // chronometer shows 2:00, ticking only while running.
        remoteViews.setChronometer(2131361948, chronometerBase, null, running);
        // Capacity 2 matches the two actions either branch adds.
        ArrayList arrayList = new ArrayList(2);
        StopwatchActionsContinuation stopwatchActionsContinuation = new StopwatchActionsContinuation(running, remoteViews, this, arrayList, service);
        // Nothing is posted here; the notification is built by the continuation handed to
        // StopwatchCountWork.
        w_2.l(w_2.a(D_2.b), null, 0, new StopwatchCountWork(this.stopwatchStore, stopwatchActionsContinuation, null), 3);
    }
}
