/*
 * Runnable that starts ringing for an alarm or a timer identified by id, with the branch fixed at
 * construction by mode. On the alarm path, run itself handles the permission gate and the choice
 * of start call by API level, including a notification fallback. The timer path leaves all of that
 * to ServiceUtils.startTimerService. Failures other than a refused foreground start propagate out
 * of run.
 */
package app.alarm;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ads.AppHelper;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;
import app.notification.NotificationChannels;

import kotlin.jvm.internal.Intrinsics;
import util.ServiceUtils;

/**
 * Runnable that starts a service for id: mode 0 targets AlarmService with an alarm id, any other
 * mode passes a timer id to ServiceUtils.startTimerService.
 */
public final class RingServiceStarter implements Runnable {

    // 0 starts the alarm service, any other value hands the id to the timer service
    public final int mode;
    public final Context context;
    public final int id;

    /**
     * The three values are stored unchecked, and id is passed on unchanged to whichever service is
     * started.
     */
    public RingServiceStarter(Context context, int id, int mode) {
        this.mode = mode;
        this.context = context;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = this.context;
                // Fails with an exception naming $context if the stored context is null.
                Intrinsics.checkNotNullParameter(context, "$context");
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 no notification permission check is made; from 33 the alarm service
                // starts only when POST_NOTIFICATIONS is granted, otherwise nothing starts.
                if (sdkInt < Build.VERSION_CODES.TIRAMISU || AppHelper.getPermissionStatus(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    final Intent serviceIntent = new Intent(context, AlarmService.class);
                    // The same "alarmId" key is put on the full-screen intent below, so both paths
                    // carry the id the same way.
                    serviceIntent.putExtra("alarmId", id);
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        if (sdkInt >= Build.VERSION_CODES.S) {
                            // From API 31 the system can refuse a foreground start from the
                            // background; the alarm is then posted as a full-screen notification
                            // that opens the ring screen, as the service's own notification does.
                            try {
                                // Only ForegroundServiceStartNotAllowedException is caught; any
                                // other exception from the start call leaves run.
                                AppHelper.startForegroundServiceCompat(context, serviceIntent);
                            } catch (ForegroundServiceStartNotAllowedException refused) {
                                // The channel id is a string resource followed by "Alarm Channel".
                                // Creating a channel that already exists does not fail, so
                                // repeated refusals are harmless here.
                                NotificationChannel channel = NotificationChannels.alarmServiceChannel(context.getString(R.string.my_notification_channel_id) + "Alarm Channel");
                                context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                                Intent fullScreenIntent = new Intent(context, RingActivity.class);
                                fullScreenIntent.putExtra("alarmId", id);
                                fullScreenIntent.setAction("fullScreenIntent");
                                // NEW_TASK is needed to start an activity from a non-activity
                                // context; NO_USER_ACTION marks the launch as not user-initiated.
                                fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                // From API 31 a PendingIntent must state its mutability, and this
                                // branch runs only there. UPDATE_CURRENT replaces the extras of a
                                // matching earlier PendingIntent, so the latest alarm id is the
                                // one delivered.
                                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 19092000, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.ALARM_SERVICE_CHANNEL_ID);
                                builder.setContentTitle(context.getString(R.string.alarm));
                                builder.setSmallIcon(R.drawable.ic_stat_alarm);
                                builder.setCategory("alarm");
                                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                                builder.setAutoCancel(true);
                                builder.setContentIntent(fullScreenPendingIntent);
                                // The same PendingIntent serves as the tap action, and autoCancel
                                // removes the notification once it is tapped.
                                builder.setFullScreenIntent(fullScreenPendingIntent, true);
                                // The alarm id doubles as the notification id. A second refusal
                                // for alarm 5 therefore replaces its notification instead of
                                // adding another.
                                NotificationManagerCompat.from(context).notify(id, builder.build());
                            }
                        } else {
                            // API 26 to 30: a foreground start with no refusal handling.
                            AppHelper.startForegroundServiceCompat(context, serviceIntent);
                        }
                    } else {
                        // Before API 26 there is no foreground start, so a plain startService is
                        // used.
                        context.startService(serviceIntent);
                    }
                }
                // When the permission check fails, control reaches here with no service started
                // and no notification posted.
                break;
            default:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                // Any non-zero mode, negative values included, lands here.
                ServiceUtils.startTimerService(context2, id);
                break;
        }
    }
}
