/*
 * Converts a delivered TimerEntity into a countdown chronometer view and hands it, with a fresh
 * action list, to an OngoingNotificationCallback that the repository calls once the timer list is
 * ready. Both branches compute the chronometer base the same way; they differ only in the
 * repository method they call and in their null handling. The chronometer ticks by itself from its
 * base, so the view is not rebuilt every second.
 */
package app.notification;

import android.content.Context;
import android.os.SystemClock;
import android.widget.RemoteViews;

import app.timer.work.TimerEntity;

import util.ServiceUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Mode 0 fetches the timer list through the repository; other modes post through
 * OngoingNotificationCallback. On a null timer mode 0 does nothing, while other modes cancel the
 * running-timer notification.
 */
public final class RunningTimerCallback implements Function1 {
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int mode;
    public final TimerNotifier owner;

    public RunningTimerCallback(TimerNotifier owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        long sinceStart;
        switch (this.mode) {
            case 0:
                TimerEntity timer = (TimerEntity) obj;
                TimerNotifier notifier = this.owner;
                Intrinsics.checkNotNullParameter(notifier, "this$0");
                Objects.toString(timer);
                if (timer != null) {
                    boolean running = timer.isRunning;
                    if (running) {
                        // A paused timer adds nothing since its start time; only the stored
                        // elapsed value counts.
                        sinceStart = System.currentTimeMillis() - timer.startTime;
                    } else {
                        sinceStart = 0;
                    }
                    // Elapsed time already accumulated; for a running timer, sinceStart is added
                    // on top.
                    long elapsed = timer.runningTime;
                    // Overrun is time used minus duration, negative while time remains. Example:
                    // duration 60000, elapsed 20000, 10000 since start gives -30000, so base lies
                    // 30000 ahead and the countdown shows 0:30.
                    long overrun = (elapsed + sinceStart) - timer.totalDuration;
                    // elapsedRealtime is the chronometer's clock and is unaffected by wall-clock
                    // changes. A positive overrun, such as 5000 once time is up, puts the base
                    // 5000 ms in the past.
                    long chronometerBase = SystemClock.elapsedRealtime() - overrun;
                    RemoteViews remoteViews = new RemoteViews(notifier.context.getPackageName(), 2131558559);
                    // Countdown mode must be on, or the chronometer would count up from a base in
                    // the future.
                    remoteViews.setChronometerCountDown(2131361948, true);
                    // Ticking starts only for a running timer; a paused one shows a fixed
                    // remaining time.
                    remoteViews.setChronometer(2131361948, chronometerBase, null, running);
                    // A new list per call, so the notification starts with no actions from earlier
                    // posts.
                    ArrayList actions = new ArrayList(2);
                    OngoingNotificationCallback callback = new OngoingNotificationCallback(remoteViews, notifier, actions, running, timer);
                    // Nothing is posted until the repository invokes the callback with the timer
                    // list.
                    notifier.timerRepository.loadTimers(callback);
                }
                return Unit.INSTANCE;
            default:
                TimerEntity nextTimer = (TimerEntity) obj;
                TimerNotifier timerNotifier = this.owner;
                Intrinsics.checkNotNullParameter(timerNotifier, "this$0");
                Context context = timerNotifier.context;
                // Same base computation as mode 0; only the repository call differs, plus the
                // cancel on null.
                if (nextTimer != null) {
                    boolean running = nextTimer.isRunning;
                    if (running) {
                        sinceStart = System.currentTimeMillis() - nextTimer.startTime;
                    } else {
                        sinceStart = 0;
                    }
                    long elapsed = nextTimer.runningTime;
                    long overrun = (elapsed + sinceStart) - nextTimer.totalDuration;
                    long chronometerBase = SystemClock.elapsedRealtime() - overrun;
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131558559);
                    remoteViews.setChronometerCountDown(2131361948, true);
                    remoteViews.setChronometer(2131361948, chronometerBase, null, running);
                    ArrayList actions = new ArrayList(2);
                    OngoingNotificationCallback callback = new OngoingNotificationCallback(remoteViews, timerNotifier, actions, running, nextTimer);
                    // Posting again waits for the repository to invoke the callback with the list
                    // of running timers.
                    timerNotifier.timerRepository.dispatchRunningTimers(callback);
                } else {
                    // No timer: remove id 23092000, the running-timer notification posted by
                    // OngoingNotificationCallback.
                    ServiceUtils.cancelNotification(context, 23092000);
                }
                return Unit.INSTANCE;
        }
    }
}
