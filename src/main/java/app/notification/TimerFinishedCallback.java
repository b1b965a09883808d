/*
 * Builds and posts the foreground notification for finished timers when invoked with the current
 * list of timers. The constructor captures the custom RemoteViews, the owning TimerNotifier (used
 * for its context), a shared action list, the TimerService and one TimerEntity whose id goes into
 * the stop intent. On a non-empty list it sets the heading text and appends one stop action. It
 * then builds an ongoing high-priority notification from the views and the list and puts the
 * service in the foreground with it. An empty list changes nothing.
 */
package app.notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.callanix.alarm.timer.service.TimerService;

import app.timer.work.TimerEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TimerFinishedCallback implements Function1 {
    public final RemoteViews views;
    public final TimerNotifier owner;
    public final ArrayList actions;
    public final TimerService service;
    public final TimerEntity timer;

    public TimerFinishedCallback(RemoteViews remoteViews, TimerNotifier owner, ArrayList arrayList, TimerService timerService, TimerEntity timerEntity) {
        this.views = remoteViews;
        this.owner = owner;
        this.actions = arrayList;
        this.service = timerService;
        this.timer = timerEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        List timers = (List) obj;
        RemoteViews views = this.views;
        TimerNotifier owner = this.owner;
        // Each checkNotNullParameter throws NullPointerException naming the value when it is null,
        // so a missing service, timer or list fails here before any view changes.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ArrayList actions = this.actions;
        TimerService service = this.service;
        Intrinsics.checkNotNullParameter(service, "$service");
        TimerEntity timer = this.timer;
        Intrinsics.checkNotNullParameter(timer, "$it");
        Intrinsics.checkNotNullParameter(timers, "timers");
        timers.toString();
        // An empty list leaves views, actions and the foreground notification untouched and just
        // returns Unit.
        if (!timers.isEmpty()) {
            Context context = owner.context;
            // Example: three finished timers give heading text "3 " plus a string resource and
            // request code 22092000; one timer uses a fixed string and request code 0.
            if (timers.size() > 1) {
                views.setTextViewText(2131362372, timers.size() + " " + context.getString(2131952276));
                Intent intent = new Intent(context, TimerActionReceiver.class);
                intent.putExtra("timerId", timer.id);
                intent.setAction("com.callanix.alarm.timer.ACTION_STOP_ALL_FINISHED");
                // Both branches use the same action and receiver, so the request code is what
                // keeps the two PendingIntents apart; FLAG_UPDATE_CURRENT then refreshes the
                // timerId extra of an existing one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 22092000, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                String label = context.getString(2131952270);
                IconCompat icon = IconCompat.createWithResource(null, "", 2131230949);
                NotificationCompat.Action action = new NotificationCompat.Action(icon, label, pendingIntent);
                actions.add(action);
            } else {
                views.setTextViewText(2131362372, context.getString(2131952277));
                Intent intent = new Intent(context, TimerActionReceiver.class);
                intent.putExtra("timerId", timer.id);
                intent.setAction("com.callanix.alarm.timer.ACTION_STOP_ALL_FINISHED");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                String label = context.getString(2131952269);
                IconCompat icon = IconCompat.createWithResource(null, "", 2131230949);
                NotificationCompat.Action action = new NotificationCompat.Action(icon, label, pendingIntent);
                actions.add(action);
            }
            Intent openIntent = new Intent(context, MainActivity.class);
            openIntent.putExtra("pos", 2);
            openIntent.setAction("com.callanix.alarm.timer.ACTION_OPEN_TIMER_FRAGMENT");
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Opens MainActivity with pos 2; SINGLE_TOP reuses an activity already on top instead
            // of stacking a new one.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.callanix.alarm.timer.TIMER_SERVICE_CHANNEL_ID");
            // Applied before the fields below; the later builder.build() call turns all of them into
            // the Notification.
            builder.setOngoing(true);
            builder.setLocalOnly(true);
            builder.setShowWhen(false);
            builder.setAutoCancel(false);
            builder.setContentIntent(contentIntent);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS. It replaces any defaults set
            // earlier instead of adding to them.
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
            builder.setColor(context.getColor(2131099648));
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setCustomContentView(views);
            builder.setSmallIcon(2131230922);
            // Shows the notification at once instead of letting the system delay
            // foreground-service notifications.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                NotificationCompat.Action actionCompat = (NotificationCompat.Action) it.next();
                // Null entries are skipped; actions are added straight to the builder's public
                // mActions list, in list order.
                if (actionCompat != null) {
                    builder.mActions.add(actionCompat);
                }
            }
            Notification builtNotification = builder.build();
            // Uses id 22092000; a later call with the same id replaces the shown notification. On
            // API 34+ the service type SYSTEM_EXEMPTED is passed, and older versions pass 0.
            ServiceCompat.startForeground(service, 22092000, builtNotification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0);
        }
        return Unit.INSTANCE;
    }
}
