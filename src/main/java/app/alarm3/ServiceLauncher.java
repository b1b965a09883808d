package app.alarm3;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.ads.ipc.AppHelper;
import com.callanix.alarm.timer.receiver.alarm.AlarmReceiver;
import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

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
                            // background; the exception is swallowed, so the alarm service
                            // silently does not start.
                            try {
                                AppHelper.startForegroundServiceCompat(context, notificationIntent);
                            } catch (ForegroundServiceStartNotAllowedException ignored) {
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
