/*
 * Coroutine body that starts an alarm ringing through AlarmService. It plays the alarm's ringtone
 * and vibration and puts the service in the foreground with an alarm notification. It then
 * acquires a wake lock and starts a timer that dismisses the alarm on its own. It reads the
 * service's soundPlayer, alarmNotification and sharedPrefUtils, each of which must already be set,
 * or the body throws before that step. The steps run in a fixed order with no suspension point, so
 * one invokeSuspend call does the whole job.
 */
package app.alarm;

import androidx.core.app.ServiceCompat;
import androidx.core.app.NotificationCompat;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import alarm.AlarmEntity;

import app.notification.NotificationContext;

import kotlinx.coroutines.CoroutineScope;

import app.ads.AppHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;

import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver;
import com.callanix.alarm.timer.service.AlarmService;
import app.notification.NotificationChannels;

import java.util.Calendar;

public final class AlarmRingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer alarmId;
    public final AlarmService service;
    public final AlarmEntity alarm;

    /**
     * The arity 2 passed to SuspendLambda matches the scope and continuation that invoke receives.
     */
    public AlarmRingTask(AlarmService service, AlarmEntity alarmEntity, Integer alarmId, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.alarm = alarmEntity;
        this.alarmId = alarmId;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh task bound to the given continuation and runs it at once with Unit as the
        // resume value.
        return ((AlarmRingTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured service, alarm and id into the new instance, so each run works on
        // the same inputs.
        return new AlarmRingTask(this.service, this.alarm, this.alarmId, continuation);
    }

    @Override
    public Object invokeSuspend(Object p1) {
        // Rethrows if the coroutine was resumed with a failure instead of running the alarm.
        ResultKt.throwOnFailure(p1);
        AlarmService alarmService = this.service;
        AlarmSoundPlayer soundPlayer = alarmService.soundPlayer;
        // soundPlayer is a late-initialized property of the service. Reading it before it is
        // assigned throws UninitializedPropertyAccessException, and the throw null after that call
        // is never reached.
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
        AlarmEntity alarmEntity = this.alarm;
        String ringtone = alarmEntity.ringtone;
        // A missing ringtone string becomes a null Uri instead of being parsed.
        Uri ringtoneUri = ringtone == null ? null : Uri.parse(ringtone);
        int volume = alarmEntity.volume;
        boolean vibrate = alarmEntity.vibrate;
        Iterable vibrationValues = AppHelper.buildVibrationPatterns(alarmService).values();
        // The alarm's vibrationPattern is a position among the map's values, not a key. With index
        // 2, the third value in the map's iteration order is used, and an index past the end
        // throws IndexOutOfBoundsException.
        long[] vibrationPattern = (long[]) CollectionsKt.elementAt(vibrationValues, alarmEntity.vibrationPattern);
        soundPlayer.play(ringtoneUri, new Integer(volume), vibrate, vibrationPattern);
        NotificationContext notificationContext = alarmService.alarmNotification;
        if (notificationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmNotification");
            throw null;
        }
        AlarmEntity alarmCopy = AlarmEntity.copy(alarmEntity, null, false, 131071);
        SharedPrefUtils timePrefs = alarmService.sharedPrefUtils;
        if (timePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
            throw null;
        }
        Calendar calendar = alarmEntity.time;
        Intrinsics.checkNotNullParameter(calendar, "time");
        CharSequence formatterPattern = timePrefs.timePattern;
        Intrinsics.checkNotNullParameter(formatterPattern, "timeFormat");
        // Formats the alarm time with the user's stored time pattern; the result becomes the
        // notification's text.
        CharSequence time = DateFormat.format(formatterPattern, calendar);
        Context context = notificationContext.context;
        // startForeground runs whatever the permission: the service was started in the foreground, and
        // without the permission the system only hides the notification.
        {
            int sdkInt = Build.VERSION.SDK_INT;
            // Notification channels exist only from Android 8.0, so the channel is created only
            // there; older versions ignore the builder's channel id.
            if (sdkInt >= Build.VERSION_CODES.O) {
                String channelPrefix = context.getString(R.string.my_notification_channel_id);
                NotificationChannel channel = NotificationChannels.alarmServiceChannel(channelPrefix + "Alarm Channel");
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.callanix.alarm.timer.ALARM_SERVICE_CHANNEL_ID");
            // An empty label falls back to the generic alarm string as the title.
            builder.setContentTitle(alarmCopy.label.length() == 0 ? context.getString(R.string.alarm) : alarmCopy.label);
            builder.setContentText(time);
            builder.setSmallIcon(R.drawable.ic_stat_alarm);
            builder.setColor(ContextCompat.getColor(context, R.color.white));
            builder.setCategory("alarm");
            builder.setSilent(false);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
            // The snooze action is offered only while snoozing is on and the count is below the
            // limit. With maximumSnooze 3 and currentSnooze 3, the notification shows only the
            // stop action.
            if (alarmCopy.snoozeEnabled) {
                if (alarmCopy.currentSnooze >= alarmCopy.maximumSnooze) {
                } else {
                    Intent snoozeIntent = new Intent(context, AlarmActionReceiver.class);
                    snoozeIntent.putExtra("alarmId", alarmCopy.id);
                    snoozeIntent.setAction("com.callanix.alarm.timer.ACTION_ALARM_SNOOZED");
                    // Snooze and dismiss share request code 19092000 but carry different actions,
                    // so Android keeps them as separate PendingIntents. FLAG_UPDATE_CURRENT
                    // refreshes the alarmId extra on each ring.
                    PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, 19092000, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    String snoozeLabel = context.getString(R.string.snooze);
                    builder.addAction(2131230939, snoozeLabel, snoozePendingIntent);
                }
            }
            Intent dismissIntent = new Intent(context, AlarmActionReceiver.class);
            dismissIntent.putExtra("alarmId", alarmCopy.id);
            dismissIntent.setAction("com.callanix.alarm.timer.ACTION_ALARM_DISMISS");
            PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 19092000, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(2131230939, context.getString(R.string.stop), dismissPendingIntent);
            Intent contentIntent = new Intent(context, RingActivity.class);
            contentIntent.putExtra("alarmId", alarmCopy.id);
            contentIntent.setAction("contentIntent");
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a context that
            // is not an activity.
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 19092000, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentPendingIntent);
            Intent fullScreenIntent = new Intent(context, RingActivity.class);
            fullScreenIntent.putExtra("alarmId", alarmCopy.id);
            fullScreenIntent.setAction("fullScreenIntent");
            fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 19092000, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Lets the system open RingActivity directly instead of only showing the notification,
            // where the system allows it; the true argument marks the request as high priority.
            builder.setFullScreenIntent(fullScreenPendingIntent, true);
            // From Android 14 the system-exempted type is passed; earlier versions get 0, which
            // names no type.
            int serviceType = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED : 0;
            // Notification id 19092000 also serves as the PendingIntent request code; a later
            // startForeground with the same id replaces this notification.
            ServiceCompat.startForeground(alarmService, 19092000, builder.build(), serviceType);
        }
        // Set before the wake lock and timer.
        alarmService.stopRequested = true;
        // Keeps the device awake through WakeLockHelper while the alarm rings and the timer counts
        // down.
        WakeLockHelper.INSTANCE.acquireWakeLock(alarmService);
        Integer alarmId = this.alarmId;
        int id = alarmId.intValue();
        SharedPrefUtils dismissPrefs = alarmService.sharedPrefUtils;
        if (dismissPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
            throw null;
        }
        SharedPreferences prefs = dismissPrefs.prefs;
        // The stored setting is in minutes.
        long autoDismissMinutes = prefs.getLong("autoDismissAfter", 5);
        // With the default of 5 minutes this gives 5 × 60 × 1000 = 300000 ms; a stored 0 gives a
        // timer that finishes at once.
        long millisInFuture = autoDismissMinutes * 60 * 1000;
        AlarmAutoDismissTimer alarmAutoDismissTimer = new AlarmAutoDismissTimer(alarmService, id, millisInFuture);
        // Stored on the service so the running timer stays reachable after this task returns.
        alarmService.countDownTimer = alarmAutoDismissTimer;
        alarmAutoDismissTimer.start();
        // Returning Unit means the coroutine completed without suspending.
        return Unit.INSTANCE;
    }
}
