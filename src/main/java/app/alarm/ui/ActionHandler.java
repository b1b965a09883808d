/*
 * Dispatches three unrelated callbacks through one Function1, chosen by kind. Kind 0 opens the
 * alarm editor for a tapped alarm row. Kind 1 opens a delete dialog for a world-clock city. Any
 * other kind turns the timer passed to invoke into a notification for TimerService. Owner and
 * payload are untyped and are cast inside each branch, so each handler must be built with the
 * owner and payload types its branch expects, or invoke throws ClassCastException.
 */
package app.alarm.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.service.TimerService;
import app.notification.NotificationChannels;

import java.util.ArrayList;
import java.util.Objects;

import holders.ValueHolder;
import alarm.AlarmEntity;
import city.CityEntity;
import android.app.NotificationManager;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import app.dialog.DeleteDialog;
import app.ui.AlarmListFragment;
import app.ui.CityListFragment;
import kotlin.jvm.functions.Function1;
import handlers.WorldClockListHost;
import app.ui.DelegatingAdapter;
import kotlin.Unit;
import app.notification.TimerFinishedCallback;
import app.notification.TimerNotifier;
import kotlin.jvm.internal.Intrinsics;
import app.timer.work.TimerEntity;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 are fixed, and every other value falls to the timer
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                View it = (View) input;
                AlarmListAdapter alarmListAdapter = (AlarmListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(alarmListAdapter, "this$0");
                AlarmViewHolder viewHolder = (AlarmViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                Intrinsics.checkNotNullParameter(it, "it");
                DelegatingAdapter delegatingAdapter = alarmListAdapter.host;
                // Without a host the tap does nothing but still returns Unit.
                if (delegatingAdapter != null) {
                    // The position is read at click time rather than bind time, so a row moved by
                    // a later list update still opens the alarm now shown in it.
                    AlarmEntity alarmEntity = (AlarmEntity) alarmListAdapter.getItem(viewHolder.getBindingAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(alarmEntity, "access$getItem(...)");
                    AlarmListFragment fragment = (AlarmListFragment) delegatingAdapter.delegate;
                    Context ctx = fragment.requireContext();
                    Intent intent = new Intent(ctx, AlarmUpdateActivity.class);
                    // The editor receives only the alarm's id under the key alarmId, not the
                    // entity itself.
                    intent.putExtra("alarmId", alarmEntity.id);
                    ctx.startActivity(intent, null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) input;
                WorldClockAdapter worldClockAdapter = (WorldClockAdapter) this.owner;
                Intrinsics.checkNotNullParameter(worldClockAdapter, "this$0");
                CityEntity item = (CityEntity) this.payload;
                Intrinsics.checkNotNullParameter(view, "it");
                WorldClockListHost listHost = worldClockAdapter.host;
                if (listHost != null) {
                    androidx.fragment.app.Fragment fragment;
                    // The dialog gets a ValueHolder carrying the fragment and the tapped city;
                    // nothing is removed at this point.
                    new DeleteDialog((fragment = (CityListFragment) listHost.delegate).requireActivity(), "clock", new ValueHolder(fragment, 7, item));
                }
                return Unit.INSTANCE;
            }
            default: {
                TimerEntity timer = (TimerEntity) input;
                TimerNotifier notifier = (TimerNotifier) this.owner;
                Intrinsics.checkNotNullParameter(notifier, "this$0");
                TimerService service = (TimerService) this.payload;
                Intrinsics.checkNotNullParameter(service, "$service");
                Objects.toString(timer);
                Context context = notifier.context;
                if (timer != null) {
                    boolean isRunning = timer.isRunning;
                    // Elapsed time is the stored running time plus, while running, the wall-clock
                    // time since the last start. Example: 60000 ms stored and a start 30000 ms ago
                    // give 90000 ms; a paused timer uses only the stored 60000.
                    long elapsed = timer.runningTime + (isRunning ? System.currentTimeMillis() - timer.startTime : 0L);
                    long remaining = timer.totalDuration - elapsed;
                    // The chronometer counts against elapsedRealtime, so the remaining time is
                    // moved onto that clock. With totalDuration 300000 and 90000 elapsed, the base
                    // lies 210000 ms ahead and the view shows 3:30 counting down.
                    long baseMillis = SystemClock.elapsedRealtime() + remaining;
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_timer_expanded);
                    remoteViews.setChronometerCountDown(R.id.timerView, true);
                    // Passing isRunning as the started flag leaves a paused timer's chronometer
                    // frozen at its remaining time.
                    remoteViews.setChronometer(R.id.timerView, baseMillis, null, isRunning);
                    // An empty list, handed to the callback together with the views, notifier,
                    // service and timer.
                    ArrayList actions = new ArrayList<>(2);
                    TimerFinishedCallback finishedCallback = new TimerFinishedCallback(remoteViews, notifier, actions, service, timer);
                    // The rest of the work runs later, as a callback handed the finished timers.
                    notifier.timerRepository.dispatchRunningTimers(finishedCallback);
                } else {
                    // With no timer, the service is still put in the foreground with a placeholder
                    // notification on a muted, low-importance channel, and a stop broadcast
                    // follows.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        // Notification channels exist only from Android O, so the channel is
                        // created just on those versions, while the builder below names the same
                        // channel id on every version.
                        NotificationChannel channel = new NotificationChannel("com.callanix.alarm.timer.TEMP_TIMER_CHANNEL_ID", context.getString(R.string.app_name) + " Timer Channel", NotificationManager.IMPORTANCE_LOW);
                        NotificationChannels.mute(channel);
                        NotificationManagerCompat notificationManager = notifier.notificationManager;
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            notificationManager.createNotificationChannel(channel);
                        } else {
                            notificationManager.getClass();
                        }
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.callanix.alarm.timer.TEMP_TIMER_CHANNEL_ID");
                    builder.setContentTitle("Temp Timer");
                    builder.setContentText("Service is running");
                    builder.setPriority(NotificationCompat.PRIORITY_LOW);
                    builder.setColor(context.getColor(R.color.green));
                    builder.setSmallIcon(R.drawable.appicon_white);
                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                    // The foreground service type SYSTEM_EXEMPTED is passed only on Android 14 and
                    // later; older versions get 0.
                    ServiceCompat.startForeground(service, 22092000, notification, sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0);
                    Intent stopIntent = new Intent("com.callanix.alarm.timer.ACTION_STOP_TIMER_SERVICE");
                    // setPackage keeps the stop broadcast inside this app's own package.
                    stopIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(stopIntent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
