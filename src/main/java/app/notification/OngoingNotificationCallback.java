/*
 * Builds one of two ongoing notifications once an awaited value arrives, choosing the path by
 * mode. For the stopwatch it retitles the custom view, adds service actions for start, pause, lap
 * or reset, and promotes the payload StopWatchService to the foreground with the built
 * notification. For timers it picks the title and broadcast actions from the list size and the
 * running flag, then posts through the owner's notification manager. Both paths append to the
 * actions list they were given and copy every non-null entry into the builder, so entries already
 * in that list are shown too.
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
    /**
     * Custom content view; invoke only sets its title text, and everything else in it is prepared
     * by whoever built this callback.
     */
    public final RemoteViews views;
    /**
     * A StopwatchNotifier in mode 0 and a TimerNotifier otherwise; it supplies the context and,
     * for timers, the notification manager.
     */
    public final Object owner;
    /**
     * Shared with the creator; invoke changes it in place rather than copying it.
     */
    public final ArrayList actions;
    /**
     * Selects the action set and whether the notification is marked ongoing.
     */
    public final boolean running;
    /**
     * StopWatchService in mode 0; in mode 1, the TimerEntity whose id every timer action carries.
     */
    public final Object payload;

    /**
     * Stopwatch form: fixes mode 0 and keeps the service that startForeground is later called on.
     */
    public OngoingNotificationCallback(boolean running, RemoteViews views, StopwatchNotifier owner, ArrayList actions, StopWatchService service) {
        this.mode = 0;
        this.running = running;
        this.views = views;
        this.owner = owner;
        this.actions = actions;
        this.payload = service;
    }

    /**
     * Timer form: fixes mode 1; the timer must not be null, because invoke checks it before
     * reading its id.
     */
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
                // A null argument fails on unboxing and a non-Integer fails on the cast, both
                // before anything is built.
                int lap = ((Integer) obj).intValue();
                RemoteViews views = this.views;
                StopwatchNotifier owner = (StopwatchNotifier) this.owner;
                // Fails fast on a null owner before its context is read.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ArrayList actions = this.actions;
                StopWatchService service = (StopWatchService) this.payload;
                boolean running = this.running;
                Context context = owner.context;
                // A running stopwatch offers pause and lap; a stopped one offers start and reset.
                // Actions are added in that order and copied to the builder in list order.
                if (running) {
                    // Example: lap 3 gives the lap string, a space, then 3. The same string
                    // resource also labels the lap action below.
                    views.setTextViewText(2131362372, context.getString(2131952078) + " " + lap);
                    Intent pauseIntent = new Intent(context, StopWatchService.class);
                    pauseIntent.setAction("com.callanix.alarm.timer.ACTION_PAUSE_STOPWATCH");
                    // Every service intent here uses request code 0, so they stay distinct only because their
                    // actions differ; two intents with the same action would share one
                    // PendingIntent.
                    PendingIntent pausePendingIntent = PendingIntent.getService(context, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String pauseLabel = context.getString(2131952219);
                    // All four stopwatch actions share one icon resource, so label and intent are
                    // what tell them apart.
                    IconCompat pauseIcon = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action pauseAction = new NotificationCompat.Action(pauseIcon, pauseLabel, pausePendingIntent);
                    actions.add(pauseAction);
                    Intent lapIntent = new Intent(context, StopWatchService.class);
                    lapIntent.setAction("com.callanix.alarm.timer.ACTION_LAP_STOPWATCH");
                    PendingIntent lapPendingIntent = PendingIntent.getService(context, 0, lapIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String lapLabel = context.getString(2131952078);
                    IconCompat lapIcon = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action lapAction = new NotificationCompat.Action(lapIcon, lapLabel, lapPendingIntent);
                    actions.add(lapAction);
                } else {
                    // The stopped title is a fixed string; the received lap count is not used on
                    // this path.
                    views.setTextViewText(2131362372, context.getString(2131952220));
                    Intent startIntent = new Intent(context, StopWatchService.class);
                    startIntent.setAction("com.callanix.alarm.timer.ACTION_START_STOPWATCH");
                    PendingIntent startPendingIntent = PendingIntent.getService(context, 0, startIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String startLabel = context.getString(2131952267);
                    IconCompat startIcon = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action startAction = new NotificationCompat.Action(startIcon, startLabel, startPendingIntent);
                    actions.add(startAction);
                    Intent resetIntent = new Intent(context, StopWatchService.class);
                    resetIntent.setAction("com.callanix.alarm.timer.ACTION_RESET_STOPWATCH");
                    PendingIntent resetPendingIntent = PendingIntent.getService(context, 0, resetIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String resetLabel = context.getString(2131952231);
                    IconCompat resetIcon = IconCompat.createWithResource(null, "", 2131230939);
                    NotificationCompat.Action resetAction = new NotificationCompat.Action(resetIcon, resetLabel, resetPendingIntent);
                    actions.add(resetAction);
                }
                // Content intent: tapping the notification body opens MainActivity.
                Intent openIntent = new Intent(context, MainActivity.class);
                // pos 3 goes with the stopwatch-fragment action; the timer notifications pair pos
                // 2 with the timer-fragment action.
                openIntent.putExtra("pos", 3);
                openIntent.setAction("com.callanix.alarm.timer.ACTION_OPEN_STOPWATCH_FRAGMENT");
                // The new-task flag is needed because the activity is launched from outside an
                // activity.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Activity and service PendingIntents are kept apart by type, so request code 0
                // here does not collide with the service actions; the distinct action also keeps
                // it apart from the timer's open intent.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // This literal equals NotificationChannels.STOPWATCH_SERVICE_CHANNEL_ID, so the
                // two must change together.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.callanix.alarm.timer.STOPWATCH_SERVICE_CHANNEL_ID");
                // Local-only keeps the notification from being bridged to other devices such as
                // wearables.
                builder.setLocalOnly(true);
                // Only a running stopwatch is ongoing; a stopped one can be swiped away.
                builder.setOngoing(running);
                builder.setCustomContentView(views);
                // ContextCompat resolves the color on every API level.
                builder.setColor(ContextCompat.getColor(context, 2131099686));
                builder.setSmallIcon(2131230921);
                builder.setContentIntent(contentIntent);
                builder.setAutoCancel(false);
                // The decorated style wraps the custom view in the system header and action row,
                // so the actions added below remain visible.
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                // Silent keeps each repost from sounding or vibrating.
                builder.setSilent(true);
                // Public visibility shows the full content on a locked screen.
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                builder.setPriority(NotificationCompat.PRIORITY_LOW);
                // Immediate behavior asks the system to show the foreground notification at once,
                // instead of deferring it as it may on API 31 and later.
                builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
                // Null entries in the shared actions list are skipped rather than added.
                Iterator it = actions.iterator();
                while (it.hasNext()) {
                    NotificationCompat.Action actionItem = (NotificationCompat.Action) it.next();
                    if (actionItem != null) {
                        // Actions go into the builder's public mActions list directly rather than
                        // through addAction.
                        builder.mActions.add(actionItem);
                    }
                }
                Notification notification = builder.build();
                // The type argument is nonzero only from API 34 on; older levels get 0. Id
                // 21092000 belongs to the stopwatch notification alone.
                ServiceCompat.startForeground(service, 21092000, notification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0);
                return Unit.INSTANCE;
            default:
                // Fails with a cast exception if anything other than a List reaches this branch.
                List timers = (List) obj;
                RemoteViews timerViews = this.views;
                TimerNotifier timerNotifier = (TimerNotifier) this.owner;
                Intrinsics.checkNotNullParameter(timerNotifier, "this$0");
                ArrayList timerActions = this.actions;
                TimerEntity timer = (TimerEntity) this.payload;
                // Null checks on the timer and the list throw here, before any view or intent is
                // touched.
                Intrinsics.checkNotNullParameter(timer, "$it");
                Intrinsics.checkNotNullParameter(timers, "timers");
                boolean timerRunning = this.running;
                Context timerContext = timerNotifier.context;
                // A count above one replaces the title, and the only action resets the timer this
                // callback was built for, identified by its id. An empty list is not treated
                // specially: it falls through to the running or paused branch.
                if (timers.size() > 1) {
                    // Example: three timers give the title 3 Timers Running; with two or more, the
                    // running flag no longer changes the actions.
                    timerViews.setTextViewText(2131362372, timers.size() + " Timers Running");
                    Intent resetIntent = new Intent(timerContext, TimerActionReceiver.class);
                    resetIntent.putExtra("timerId", timer.id);
                    resetIntent.setAction("com.callanix.alarm.timer.ACTION_RESET_TIMER");
                    PendingIntent resetPendingIntent = PendingIntent.getBroadcast(timerContext, 0, resetIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    // This reset label is a different string resource from the one the paused
                    // branch uses.
                    String resetLabel = timerContext.getString(2131952232);
                    IconCompat resetIcon = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action resetAction = new NotificationCompat.Action(resetIcon, resetLabel, resetPendingIntent);
                    timerActions.add(resetAction);
                } else if (timerRunning) {
                    // Single running timer: a fixed title and one toggle action.
                    timerViews.setTextViewText(2131362372, "Timer");
                    Intent pauseIntent = new Intent(timerContext, TimerActionReceiver.class);
                    pauseIntent.putExtra("timerId", timer.id);
                    // The same toggle action serves pause here and resume in the paused branch;
                    // only the label follows the running flag.
                    pauseIntent.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                    // Broadcast intents share request code 0 and the same receiver; toggle and
                    // reset differ by action. Two intents with the same action but different
                    // timerId extras would resolve to one PendingIntent, with UPDATE_CURRENT
                    // overwriting the extras.
                    PendingIntent pausePendingIntent = PendingIntent.getBroadcast(timerContext, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String pauseLabel = timerContext.getString(2131952219);
                    IconCompat pauseIcon = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action pauseAction = new NotificationCompat.Action(pauseIcon, pauseLabel, pausePendingIntent);
                    timerActions.add(pauseAction);
                } else {
                    // Reached when the list holds at most one timer and this timer is not running:
                    // resume and reset are offered.
                    timerViews.setTextViewText(2131362372, "Timer Paused");
                    Intent resumeIntent = new Intent(timerContext, TimerActionReceiver.class);
                    resumeIntent.putExtra("timerId", timer.id);
                    resumeIntent.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                    PendingIntent resumePendingIntent = PendingIntent.getBroadcast(timerContext, 0, resumeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    // Same receiver, action and request code as the running branch's intent, so
                    // this yields the same PendingIntent with a different label.
                    String resumeLabel = timerContext.getString(2131952233);
                    IconCompat resumeIcon = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action resumeAction = new NotificationCompat.Action(resumeIcon, resumeLabel, resumePendingIntent);
                    timerActions.add(resumeAction);
                    Intent resetIntent = new Intent(timerContext, TimerActionReceiver.class);
                    resetIntent.putExtra("timerId", timer.id);
                    resetIntent.setAction("com.callanix.alarm.timer.ACTION_RESET_TIMER");
                    // Matches the multi-timer reset intent in receiver, action and request code,
                    // so both resolve to one PendingIntent.
                    PendingIntent resetPendingIntent = PendingIntent.getBroadcast(timerContext, 0, resetIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String resetLabel = timerContext.getString(2131952231);
                    IconCompat resetIcon = IconCompat.createWithResource(null, "", 2131230949);
                    NotificationCompat.Action resetAction = new NotificationCompat.Action(resetIcon, resetLabel, resetPendingIntent);
                    timerActions.add(resetAction);
                }
                // A separate action keeps this open intent from matching the stopwatch's, though
                // both are activity intents with request code 0.
                Intent timerOpenIntent = new Intent(timerContext, MainActivity.class);
                timerOpenIntent.putExtra("pos", 2);
                timerOpenIntent.setAction("com.callanix.alarm.timer.ACTION_OPEN_TIMER_FRAGMENT");
                timerOpenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent timerContentIntent = PendingIntent.getActivity(timerContext, 0, timerOpenIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // On API 26 and later, this channel id literal must name a registered channel, or
                // the post is not shown.
                NotificationCompat.Builder timerBuilder = new NotificationCompat.Builder(timerContext, "com.callanix.alarm.timer.RUNNING_TIMER_CHANNEL_ID");
                timerBuilder.setLocalOnly(true);
                // A paused single timer is not ongoing and can be dismissed; with several timers,
                // the flag follows only this callback's timer.
                timerBuilder.setOngoing(timerRunning);
                timerBuilder.setCustomContentView(timerViews);
                timerBuilder.setContentIntent(timerContentIntent);
                timerBuilder.setAutoCancel(false);
                timerBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                timerBuilder.setColor(timerContext.getColor(2131099648));
                timerBuilder.setSmallIcon(2131230922);
                // Silent keeps reposts for timer changes from sounding.
                timerBuilder.setSilent(true);
                timerBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                timerBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
                timerBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
                Iterator timerActionIterator = timerActions.iterator();
                while (timerActionIterator.hasNext()) {
                    NotificationCompat.Action timerActionItem = (NotificationCompat.Action) timerActionIterator.next();
                    if (timerActionItem != null) {
                        timerBuilder.mActions.add(timerActionItem);
                    }
                }
                // Unlike mode 0, this notification is posted with notify rather than
                // startForeground, so no service is tied to it.
                Notification timerNotification = timerBuilder.build();
                // Id 23092000 is the same one RunningTimerCallback cancels when no timer is left, so
                // posting again replaces this notification in place.
                timerNotifier.notificationManager.notify(23092000, timerNotification);
                return Unit.INSTANCE;
        }
    }
}
