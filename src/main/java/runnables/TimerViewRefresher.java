/*
 * Timer-row ticker: each run computes the time left from the timer's saved running time plus,
 * while it runs, the time since its start. It then reposts itself every 100 ms until the timer
 * stops or reaches zero.
 */
package runnables;

import com.callanix.alarm.timer.my_view.TimerView;

import java.util.Locale;

import app.timer.work.TimerEntity;

/**
 * Shows a timer row's remaining time (HH:MM:SS, counted up to the next whole second) and, while
 * the timer runs and time is left, posts itself again.
 */
public final class TimerViewRefresher implements Runnable {
    public final TimerView view;

    public TimerViewRefresher(TimerView view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        TimerEntity timer = view.timerModel;
        if (timer == null) {
            return;
        }
        long ran = timer.runningTime + (timer.isRunning ? System.currentTimeMillis() - timer.startTime : 0L);
        long remaining = Math.max(0L, timer.totalDuration - ran);
        // Rounds up, so 1500 ms shows as 00:00:02 and 3725 s shows as 01:02:05.
        long seconds = (remaining + 999L) / 1000L;
        view.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L));
        if (timer.isRunning && remaining > 0L) {
            view.mainHandler.postDelayed(this, 100L);
        }
    }
}
