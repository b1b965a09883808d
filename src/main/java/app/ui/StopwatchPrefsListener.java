/*
 * Listens for shared preference changes and asks StopwatchFragment to schedule an update when one
 * of four stopwatch keys changes; every other key is ignored.
 */
package app.ui;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StopwatchPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final StopwatchFragment fragment;

    public StopwatchPrefsListener(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        StopwatchFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Android passes a null key when preferences are cleared, and that triggers nothing.
        if (key != null) {
            // Only stopwatch state keys trigger a refresh
            switch (key) {
                case "startTime":
                case "elapsedTime":
                case "stopwatchRunning":
                case "lastLapTime":
                    // Each matching key change calls scheduleUpdate once, so one action that
                    // writes several of these keys calls it several times.
                    fragment.scheduleUpdate();
                    return;
                default:
                    return;
            }
        }
        return;
    }
}
