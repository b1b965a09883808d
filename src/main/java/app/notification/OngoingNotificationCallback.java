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
import com.callanix.alarm.timer.service.StopWatchService;

import app.timer.work.TimerEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One callback type for two notifications; the constructor used fixes mode, and mode fixes how
 * payload, owner and the argument to invoke are cast.
 */
public final class OngoingNotificationCallback implements Function1 {
    // 0 builds the stopwatch notification, 1 the running timer notification
    public final int mode;
    public final RemoteViews views;
    public final Object owner;
    public final ArrayList actions;
    public final boolean running;
    public final Object payload;

    public OngoingNotificationCallback(boolean running, RemoteViews views, StopwatchNotifier owner, ArrayList actions, StopWatchService service) {
        this.mode = 0;
        this.running = running;
        this.views = views;
        this.owner = owner;
        this.actions = actions;
        this.payload = service;
    }

    public OngoingNotificationCallback(RemoteViews views, TimerNotifier owner, ArrayList actions, boolean running, TimerEntity timer) {
        this.mode = 1;
        this.views = views;
        this.owner = owner;
        this.actions = actions;
        this.running = running;
        this.payload = timer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects an Integer argument, shown after the lap label; any other mode expects a
        // List of timers.
        switch (this.mode) {
            case 0:
                int lap = ((Integer) obj).intValue();
                RemoteViews views = this.views;
                StopwatchNotifier owner = (StopwatchNotifier) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ArrayList actions = this.actions;
                StopWatchService service = (StopWatchService) this.payload;
                boolean running = this.running;
                Context context = owner.context;
                // A running stopwatch offers pause and lap; a stopped one offers start and reset.
                // Actions are added in that order and copied to the builder in list order.
                if (running) {
                    views.setTextViewText(2131362372, context.getString(2131952078) + " " + lap);
                    Intent intent = new Intent(context, StopWatchService.class);
                    intent.setAction("com.callanix.alarm.timer.ACTION_PAUSE_STOPWATCH");
                    // Every service intent here uses request code 0, so they stay distinct only because their
                    // actions differ; two intents with the same action would share one
                    // PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label = context.getString(2131952219);
                    IconCompat icon = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action action = new NotificationCompat.Action(icon, label, pendingIntent);
                    actions.add(action);
                    Intent intent2 = new Intent(context, StopWatchService.class);
                    intent2.setAction("com.callanix.alarm.timer.ACTION_LAP_STOPWATCH");
                    PendingIntent pendingIntent2 = PendingIntent.getService(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label2 = context.getString(2131952078);
                    IconCompat icon2 = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action action2 = new NotificationCompat.Action(icon2, label2, pendingIntent2);
                    actions.add(action2);
                } else {
                    views.setTextViewText(2131362372, context.getString(2131952220));
                    Intent intent3 = new Intent(context, StopWatchService.class);
                    intent3.setAction("com.callanix.alarm.timer.ACTION_START_STOPWATCH");
                    PendingIntent pendingIntent3 = PendingIntent.getService(context, 0, intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label3 = context.getString(2131952267);
                    IconCompat icon3 = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action action3 = new NotificationCompat.Action(icon3, label3, pendingIntent3);
                    actions.add(action3);
                    Intent intent4 = new Intent(context, StopWatchService.class);
                    intent4.setAction("com.callanix.alarm.timer.ACTION_RESET_STOPWATCH");
                    PendingIntent pendingIntent4 = PendingIntent.getService(context, 0, intent4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label4 = context.getString(2131952231);
                    IconCompat icon4 = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action action4 = new NotificationCompat.Action(icon4, label4, pendingIntent4);
                    actions.add(action4);
                }
                Intent intent5 = new Intent(context, MainActivity.class);
                // pos 3 goes with the stopwatch-fragment action; the timer notifications pair pos
                // 2 with the timer-fragment action.
                intent5.putExtra("pos", 3);
                intent5.setAction("com.callanix.alarm.timer.ACTION_OPEN_STOPWATCH_FRAGMENT");
                // The new-task flag is needed because the activity is launched from outside an
                // activity.
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.callanix.alarm.timer.STOPWATCH_SERVICE_CHANNEL_ID");
                builder.setLocalOnly(true);
                builder.setOngoing(running);
                builder.setCustomContentView(views);
                builder.setColor(ContextCompat.getColor(context, 2131099686));
                builder.setSmallIcon(2131230921);
                builder.setContentIntent(activity);
                builder.setAutoCancel(false);
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                builder.setSilent(true);
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
                builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
                // Null entries in the shared actions list are skipped rather than added.
                Iterator it = actions.iterator();
                while (it.hasNext()) {
                    NotificationCompat.Action actionItem = (NotificationCompat.Action) it.next();
                    if (actionItem != null) {
                        builder.mActions.add(actionItem);
                    }
                }
                Notification notification = builder.build();
                // The type argument is nonzero only from API 34 on; older levels get 0. Id
                // 21092000 belongs to the stopwatch notification alone.
                ServiceCompat.startForeground(service, 21092000, notification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0);
                return Unit.INSTANCE;
            default:
                List timers = (List) obj;
                RemoteViews views2 = this.views;
                TimerNotifier owner2 = (TimerNotifier) this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                ArrayList actions2 = this.actions;
                TimerEntity timer = (TimerEntity) this.payload;
                Intrinsics.checkNotNullParameter(timer, "$it");
                Intrinsics.checkNotNullParameter(timers, "timers");
                boolean running2 = this.running;
                Context context2 = owner2.context;
                // A count above one replaces the title, and the only action resets the timer this
                // callback was built for, identified by its id. An empty list is not treated
                // specially: it falls through to the running or paused branch.
                if (timers.size() > 1) {
                    views2.setTextViewText(2131362372, timers.size() + " Timers Running");
                    Intent intent6 = new Intent(context2, TimerActionReceiver.class);
                    intent6.putExtra("timerId", timer.id);
                    intent6.setAction("com.callanix.alarm.timer.ACTION_RESET_TIMER");
                    PendingIntent pendingIntent5 = PendingIntent.getBroadcast(context2, 0, intent6, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label5 = context2.getString(2131952232);
                    IconCompat icon5 = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action action6 = new NotificationCompat.Action(icon5, label5, pendingIntent5);
                    actions2.add(action6);
                } else if (running2) {
                    views2.setTextViewText(2131362372, "Timer");
                    Intent intent7 = new Intent(context2, TimerActionReceiver.class);
                    intent7.putExtra("timerId", timer.id);
                    intent7.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                    // Broadcast intents share request code 0 and the same receiver; toggle and
                    // reset differ by action. Two intents with the same action but different
                    // timerId extras would resolve to one PendingIntent, with UPDATE_CURRENT
                    // overwriting the extras.
                    PendingIntent pendingIntent6 = PendingIntent.getBroadcast(context2, 0, intent7, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label6 = context2.getString(2131952219);
                    IconCompat icon6 = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action action7 = new NotificationCompat.Action(icon6, label6, pendingIntent6);
                    actions2.add(action7);
                } else {
                    views2.setTextViewText(2131362372, "Timer Paused");
                    Intent intent8 = new Intent(context2, TimerActionReceiver.class);
                    intent8.putExtra("timerId", timer.id);
                    intent8.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                    PendingIntent pendingIntent7 = PendingIntent.getBroadcast(context2, 0, intent8, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label7 = context2.getString(2131952233);
                    IconCompat icon7 = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action action8 = new NotificationCompat.Action(icon7, label7, pendingIntent7);
                    actions2.add(action8);
                    Intent intent9 = new Intent(context2, TimerActionReceiver.class);
                    intent9.putExtra("timerId", timer.id);
                    intent9.setAction("com.callanix.alarm.timer.ACTION_RESET_TIMER");
                    PendingIntent pendingIntent8 = PendingIntent.getBroadcast(context2, 0, intent9, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String label8 = context2.getString(2131952231);
                    IconCompat icon8 = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action action9 = new NotificationCompat.Action(icon8, label8, pendingIntent8);
                    actions2.add(action9);
                }
                Intent intent10 = new Intent(context2, MainActivity.class);
                intent10.putExtra("pos", 2);
                intent10.setAction("com.callanix.alarm.timer.ACTION_OPEN_TIMER_FRAGMENT");
                intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent activity2 = PendingIntent.getActivity(context2, 0, intent10, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context2, "com.callanix.alarm.timer.RUNNING_TIMER_CHANNEL_ID");
                builder2.setLocalOnly(true);
                builder2.setOngoing(running2);
                builder2.setCustomContentView(views2);
                builder2.setContentIntent(activity2);
                builder2.setAutoCancel(false);
                builder2.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                builder2.setColor(context2.getColor(2131099648));
                builder2.setSmallIcon(2131230922);
                builder2.setSilent(true);
                builder2.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder2.setPriority(NotificationCompat.PRIORITY_LOW);
                builder2.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
                Iterator it3 = actions2.iterator();
                while (it3.hasNext()) {
                    NotificationCompat.Action actionItem2 = (NotificationCompat.Action) it3.next();
                    if (actionItem2 != null) {
                        builder2.mActions.add(actionItem2);
                    }
                }
                Notification notification2 = builder2.build();
                // Id 23092000 is the same one RunningTimerCallback cancels when no timer is left, so
                // posting again replaces this notification in place.
                owner2.notificationManager.notify(23092000, notification2);
                return Unit.INSTANCE;
        }
    }
}
