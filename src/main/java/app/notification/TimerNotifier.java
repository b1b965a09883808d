/*
 * Registers the app's two timer notification channels and hands the next timer from
 * TimerRepository to a RunningTimerCallback, which does the posting. Both refresh and show call
 * prepare first, so the channels exist before anything can be posted on them. The two differ only
 * in the number passed to the callback: 1 for refresh, 0 for show. The Context, repository and
 * NotificationManagerCompat are fixed at construction and shared by every call.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import app.timer.work.TimerRepository;

import com.callanix.alarm.timer.R;

/**
 * Owns the timer notifications: the finished-timer one (posted by TimerService in the
 * foreground, id 22092000) and the running-timer one (id 23092000).
 */
public final class TimerNotifier {
    /**
     * The channel ids are public so that posting code uses the same strings. Android keys a
     * channel and its user settings by id, so a changed id would create a new channel.
     */
    public static final String TIMER_SERVICE_CHANNEL_ID = "com.callanix.alarm.timer.TIMER_SERVICE_CHANNEL_ID";
    public static final String RUNNING_TIMER_CHANNEL_ID = "com.callanix.alarm.timer.RUNNING_TIMER_CHANNEL_ID";

    public final Context context;
    public final TimerRepository timerRepository;
    public final NotificationManagerCompat notificationManager;
    /** Main-thread handler on which the finished-timer notification work is posted. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TimerNotifier(Context context, TimerRepository timerRepository) {
        this.context = context;
        this.timerRepository = timerRepository;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    /** Creates the two timer channels (finished: high importance with lights; running: silent). */
    public final void prepare() {
        // Channels exist only from API 26. On older releases nothing is created and notifications
        // are posted without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = context.getString(R.string.app_name);
            NotificationChannel finished = new NotificationChannel(TIMER_SERVICE_CHANNEL_ID, appName + " Timer Service Channel", NotificationManager.IMPORTANCE_HIGH);
            // The service plays the timer sound itself.
            finished.setSound(null, null);
            finished.enableLights(true);
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so prepare can run before every dispatch.
            notificationManager.createNotificationChannel(finished);
            NotificationChannel running = new NotificationChannel(RUNNING_TIMER_CHANNEL_ID, appName + " Running Timer Channel", NotificationManager.IMPORTANCE_LOW);
            running.setSound(null, null);
            notificationManager.createNotificationChannel(running);
        }
    }

    /** Posts (or, with no timer left, cancels) the running-timer notification. */
    public final void refresh() {
        // The channels must exist before the callback posts, so prepare runs first.
        prepare();
        timerRepository.dispatchNextTimer(new RunningTimerCallback(this, 1));
    }

    /** Posts the notification of the next timer again. */
    public final void show() {
        prepare();
        timerRepository.dispatchNextTimer(new RunningTimerCallback(this, 0));
    }
}
