package app.ui;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StopwatchPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final StopwatchFragment fragment;

    public StopwatchPrefsListener(StopwatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences2, String str) {
        StopwatchFragment localFrag = this.fragment;
        Intrinsics.checkNotNullParameter(localFrag, "this$0");
        // Android passes a null key when preferences are cleared, and that triggers nothing.
        if (str != null) {
            // Only stopwatch state keys trigger a refresh
            switch (str) {
                case "startTime":
                case "elapsedTime":
                case "stopwatchRunning":
                case "lastLapTime":
                    localFrag.scheduleUpdate();
                    return;
                default:
                    return;
            }
        }
        return;
    }
}
