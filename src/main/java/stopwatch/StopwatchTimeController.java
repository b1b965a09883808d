/*
 * Turns a stopwatch time into the two labels. update takes the elapsed time from the clock or from
 * prefs, depending on the stored running flag. It then splits that time into hours, minutes,
 * seconds and hundredths. Each call reads the prefs again.
 */
package stopwatch;

import android.widget.TextView;

import java.util.Locale;

import app.alarm.SharedPrefUtils;

/**
 * Shows the stopwatch time: while running, the time since the given start time; while paused or
 * stopped, the stored elapsed time. The main display gets "mm:ss" (or "h:mm:ss" past an hour), the
 * sub display the hundredths.
 */
public final class StopwatchTimeController {
    public final TextView mainDisplay;
    public final TextView subDisplay;
    /**
     * Created on the first update, from mainDisplay's context.
     */
    private SharedPrefUtils prefs;

    public StopwatchTimeController(TextView mainDisplay, TextView subDisplay) {
        this.mainDisplay = mainDisplay;
        this.subDisplay = subDisplay;
    }

    public final void update(long startTime) {
        if (prefs == null) {
            prefs = new SharedPrefUtils(mainDisplay.getContext());
        }
        long elapsed;
        if (prefs.isStopwatchRunning()) {
            // A start time of 0 shows zero, and a start time later than now is clamped to 0.
            elapsed = startTime == 0L ? 0L : Math.max(0L, System.currentTimeMillis() - startTime);
        } else {
            elapsed = prefs.getElapsedTime();
        }
        // e.g. 3725430 ms gives 1 h, 2 min, 5 s and 43 hundredths, shown as 1:02:05 and 43;
        // minutes and seconds wrap at 60, hours do not.
        long hours = elapsed / 3600000L;
        long minutes = (elapsed / 60000L) % 60;
        long seconds = (elapsed / 1000L) % 60;
        long hundredths = (elapsed % 1000L) / 10;
        Locale locale = Locale.getDefault();
        mainDisplay.setText(hours > 0
                ? String.format(locale, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(locale, "%02d:%02d", minutes, seconds));
        subDisplay.setText(String.format(locale, "%02d", hundredths));
    }
}
