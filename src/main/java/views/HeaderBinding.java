/*
 * Plain holder for the five views of the header row, filled once by the constructor; callers read
 * the public final fields directly, with no view lookups.
 */
package views;

import android.view.View;

/** Views of the stopwatch laps header row (R.layout 0x7f0d0057): live accumulated time, lap count, live current lap. */
public final class HeaderBinding {
    public final View root;
    public final View accumulatedTime;
    public final View barrier;
    public final View countText;
    public final View currentLapTime;

    public HeaderBinding(View root, View accumulatedTime, View barrier, View countText, View currentLapTime, int kind) {
        this.root = root;
        this.accumulatedTime = accumulatedTime;
        this.barrier = barrier;
        this.countText = countText;
        this.currentLapTime = currentLapTime;
    }
}
