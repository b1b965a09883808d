package app.alarm;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ads.ipc.AppHelper;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.receiver.alarm.AlarmReceiver;
import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;
import app.notification.NotificationChannels;

import kotlin.jvm.internal.Intrinsics;
import util.DrawableLoader;

/**
 * Runnable that starts a service for alarmId: mode 0 targets AlarmService, any other mode passes
 * the id to DrawableLoader.startTimerService.
 */
public final class ServiceLauncher implements Runnable {

    // 0 starts the alarm service, any other value hands the id to the timer service
    public final int mode;
    public final Context context;
    public final int alarmId;

    public ServiceLauncher(Context context, int alarmId, int mode) {
        this.mode = mode;
        this.context = context;
        this.alarmId = alarmId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int this_ = AlarmReceiver.DEFAULT_ID;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                int i2 = Build.VERSION.SDK_INT;
                // Below API 33 no notification permission check is made; from 33 the alarm service
                // starts only when the POST_NOTIFICATIONS status is 0, otherwise nothing starts.
                if (i2 < 33 || AppHelper.getPermissionStatus(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    final Intent notificationIntent = new Intent(context, AlarmService.class);
                    notificationIntent.putExtra("alarmId", alarmId);
                    if (i2 >= 26) {
                        if (i2 >= 31) {
                            // From API 31 the system can refuse a foreground start from the
                            // background; the alarm is then posted as a full-screen notification
                            // that opens the ring screen, as the service's own notification does.
                            try {
                                AppHelper.startForegroundServiceCompat(context, notificationIntent);
                            } catch (ForegroundServiceStartNotAllowedException refused) {
                                NotificationChannel channel = NotificationChannels.alarmServiceChannel(context.getString(R.string.my_notification_channel_id) + "Alarm Channel");
                                context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
                                Intent fullScreenIntent = new Intent(context, RingActivity.class);
                                fullScreenIntent.putExtra("alarmId", alarmId);
                                fullScreenIntent.setAction("fullScreenIntent");
                                fullScreenIntent.setFlags(268697600);
                                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 19092000, fullScreenIntent, 201326592);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.ALARM_SERVICE_CHANNEL_ID);
                                builder.setContentTitle(context.getString(R.string.alarm));
                                builder.setSmallIcon(R.drawable.ic_stat_alarm);
                                builder.setCategory("alarm");
                                builder.setPriority(2);
                                builder.setAutoCancel(true);
                                builder.setContentIntent(fullScreenPendingIntent);
                                builder.setFullScreenIntent(fullScreenPendingIntent, true);
                                NotificationManagerCompat.from(context).notify(alarmId, builder.build());
                            }
                        } else {
                            AppHelper.startForegroundServiceCompat(context, notificationIntent);
                        }
                    } else {
                        // Before API 26 there is no foreground start, so a plain startService is
                        // used.
                        context.startService(notificationIntent);
                    }
                }
                break;
            default:
                int this_2 = TimerActionReceiver.DEFAULT_ID;
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$context");
                DrawableLoader.startTimerService(context2, alarmId);
                break;
        }
    }
}
