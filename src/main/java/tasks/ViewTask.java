/*
 * One Runnable class drives three self-refreshing views. run() casts view by kind, updates it and
 * posts this same instance back on the view's handler. The clock repeats on every run. The two
 * stopwatch texts stop reposting once prefs report the stopwatch is not running, so they need a
 * fresh post to resume.
 */
package tasks;

import android.view.View;

import app.ads.AppHelper;
import app.alarm.SharedPrefUtils;

import com.callanix.alarm.timer.my_view.ClockView;
import com.callanix.alarm.timer.my_view.StopwatchAccumulatedTime;
import com.callanix.alarm.timer.my_view.StopwatchCurrentLapTime;

/**
 * The ticking of the custom views, one kind per id: 5 redraws the analog ClockView (the second
 * hand sweeps, so about every frame); 6 shows the stopwatch's elapsed time and 7 the time since the
 * last lap, each posting itself again while the stopwatch runs.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                ClockView clockView = (ClockView) view;
                clockView.invalidate();
                // 16 ms is about one frame at 60 Hz; nothing in run() ends this loop.
                clockView.handler.postDelayed(this, 16L);
                return;
            }
            case 6: {
                StopwatchAccumulatedTime accumulatedTime = (StopwatchAccumulatedTime) view;
                SharedPrefUtils prefs = accumulatedTime.getSharePrefUtils();
                // Shows the stored elapsed time, not a clock difference, so the text moves only as
                // often as that pref changes.
                accumulatedTime.setText(AppHelper.formatDuration(prefs.getElapsedTime()));
                if (prefs.isStopwatchRunning()) {
                    accumulatedTime.handler.postDelayed(this, 10L);
                }
                return;
            }
            default: {
                StopwatchCurrentLapTime currentLapTime = (StopwatchCurrentLapTime) view;
                SharedPrefUtils prefs = currentLapTime.getSharePrefUtils();
                // e.g. an elapsed time of 95000 with the last lap at 60000 shows 35000 ms for the
                // lap in progress.
                long sinceLastLap = prefs.getElapsedTime() - prefs.getLastLapTime();
                currentLapTime.setText(AppHelper.formatDuration(sinceLastLap));
                if (prefs.isStopwatchRunning()) {
                    currentLapTime.handler.postDelayed(this, 10L);
                }
                return;
            }
        }
    }
}
