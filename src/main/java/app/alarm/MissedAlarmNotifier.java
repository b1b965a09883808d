/*
 * Runs as a one-shot coroutine body. If the alarm service is up, it broadcasts a
 * stop-after-dismiss request inside this app. Then, if the notification permission check passes,
 * it posts one notification with the alarm time in the user's time format, plus a group summary.
 * The receiver's notificationContext supplies the context, preferences and notification manager,
 * and it must already be initialized when this runs.
 */
package app.alarm;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;

import alarm.AlarmEntity;
import app.ads.AppHelper;
import kotlinx.coroutines.CoroutineScope;
import app.notification.NotificationContext;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.receiver.alarm.AlarmReceiver;
import com.callanix.alarm.timer.service.AlarmService;
import app.notification.NotificationChannels;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import util.ServiceUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.util.Calendar;
import java.util.NoSuchElementException;

// Posts a missed-alarm notification and its group summary while the alarm service is running
public final class MissedAlarmNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These captured values are copied into each new instance by create.
     */
    public final AlarmReceiver receiver;
    public final Context context;
    public final AlarmEntity alarmState;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives. completion is the
     * continuation resumed when the body finishes.
     */
    public MissedAlarmNotifier(AlarmReceiver receiver, Context context, AlarmEntity alarmState, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.context = context;
        this.alarmState = alarmState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Builds a fresh instance bound to the given continuation and runs its body at once.
        // invokeSuspend never suspends, so Unit can be returned directly.
        CoroutineScope scope = (CoroutineScope) p0;
        MissedAlarmNotifier missedAlarmNotifier = (MissedAlarmNotifier) create(scope, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        missedAlarmNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // The scope argument is ignored; only the captured fields and the new completion carry
        // over.
        return new MissedAlarmNotifier(receiver, context, alarmState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        AlarmReceiver alarmReceiver = this.receiver;
        // Throws a NullPointerException here if the receiver is null.
        alarmReceiver.getClass();
        Context context = this.context;
        // When the service is not running, nothing is sent or posted and the method just returns
        // Unit.
        if (ServiceUtils.isServiceRunning(context, AlarmService.class)) {
            Intent intent = new Intent("com.callanix.alarm.timer.STOP_SERVICE_AFTER_DISMISS");
            // Setting the package limits delivery to receivers in this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            final NotificationContext alarmNotification = alarmReceiver.notificationContext;
            // notificationContext is late-initialized on the receiver. Reading it unset throws
            // UninitializedPropertyAccessException, so the throw null is never reached.
            if (alarmNotification == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alarmNotification");
                throw null;
            }
            Calendar calendar = this.alarmState.time;
            Intrinsics.checkNotNullParameter(calendar, "calendar");
            Context context2 = alarmNotification.context;
            // Notifications are built and posted only when the status is 0. Otherwise the stop
            // broadcast has still gone out.
            if (AppHelper.getPermissionStatus(context2, "android.permission.POST_NOTIFICATIONS") == 0) {
                // Channels exist only from API 26. Creating a channel whose id already exists
                // updates it, so calling this for every missed alarm is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = NotificationChannels.missedAlarmChannel(context2.getString(R.string.common_notif_channel_title));
                    context2.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                }
                kotlin.random.Random random = kotlin.random.Random.Default;
                Intrinsics.checkNotNullParameter(random, "random");
                // random notification id in [100, 2000] so missed alarms do not replace each other
                int notificationId;
                try {
                    // IntRange(100, 2000) includes both ends, so there are 1901 possible ids and
                    // two alarms can still collide by chance. The catch fires only for an empty
                    // range, which these bounds never form.
                    notificationId = kotlin.random.RandomKt.nextInt(random, new kotlin.ranges.IntRange(100, 2000));
                } catch (IllegalArgumentException e2) {
                    throw new NoSuchElementException(e2.getMessage());
                }
                Object[] objArr = new Object[1];
                CharSequence timeFormat = alarmNotification.prefs.timeFormat;
                Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
                // The alarm time is formatted with the stored pattern, so "HH:mm" and 07:05 give
                // "07:05". The result fills the placeholder in the missed-alarm text.
                objArr[0] = DateFormat.format(timeFormat, calendar);
                final Intent mainIntent = new Intent(context2, MainActivity.class);
                mainIntent.putExtra("pos", 0);
                // The new-task flag is needed to start an activity from a non-activity context.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // With request code 0 every missed alarm shares this one PendingIntent, updated in
                // place.
                final PendingIntent pendingIntent = PendingIntent.getActivity(context2, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // This channel id must equal the id of the channel created above, or the
                // notification is not shown on API 26 and later.
                NotificationCompat.Builder notification = new NotificationCompat.Builder(context2, "com.callanix.alarm.timer.MISSED_ALARM_CHANNEL_ID");
                notification.setContentTitle(context2.getString(R.string.common_notif_missed_alarm_title));
                notification.setContentText(context2.getString(R.string.common_notif_missed_alarm_text, objArr));
                notification.setContentIntent(pendingIntent);
                notification.setSmallIcon(R.drawable.ic_stat_alarm_active);
                notification.setColor(ContextCompat.getColor(context2, R.color.colorAccent));
                notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notification.setCategory("event");
                notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notification.setLocalOnly(true);
                // The shared group key lets the summary built below bundle all missed-alarm
                // notifications together.
                notification.setGroup("com.callanix.alarm.timer.GROUP_KEY_MISSED_ALARM");
                Notification missedNotification = notification.build();
                Intrinsics.checkNotNullExpressionValue(missedNotification, "build(...)");
                // The summary has no content intent and hides its timestamp; it only heads the
                // group.
                NotificationCompat.Builder summary = new NotificationCompat.Builder(context2, "com.callanix.alarm.timer.MISSED_ALARM_CHANNEL_ID");
                summary.setShowWhen(false);
                summary.setContentTitle(context2.getString(R.string.common_notif_channel_title));
                summary.setContentText(context2.getString(R.string.common_notif_missed_alarm_title));
                summary.setSmallIcon(R.drawable.ic_stat_alarm_active);
                summary.setColor(ContextCompat.getColor(context2, R.color.colorAccent));
                summary.setGroup("com.callanix.alarm.timer.GROUP_KEY_MISSED_ALARM");
                summary.setGroupSummary(true);
                summary.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                summary.setCategory("event");
                summary.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                summary.setLocalOnly(true);
                Notification summaryNotification = summary.build();
                Intrinsics.checkNotNullExpressionValue(summaryNotification, "build(...)");
                NotificationManagerCompat notifier = alarmNotification.notifier;
                // Each alarm uses its random id so several can stay visible. The summary always
                // reuses one fixed id, so each post replaces the previous summary instead of
                // adding another.
                notifier.notify(notificationId, missedNotification);
                notifier.notify(20092000, summaryNotification);
            }
        }
        // Returned whether or not anything was posted.
        return Unit.INSTANCE;
    }
}
