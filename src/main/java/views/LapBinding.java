/*
 * Holds the five views of one lap row, set once in the constructor and read directly through
 * public final fields.
 */
package views;

import android.view.View;

/** Views of a stopwatch lap row (R.layout 0x7f0d005b). */
public final class LapBinding {
    public final View root;
    public final View accumulated;
    public final View barrier;
    public final View lapNumber;
    public final View currentLap;

    public LapBinding(View root, View accumulated, View barrier, View lapNumber, View currentLap, int kind) {
        this.root = root;
        this.accumulated = accumulated;
        this.barrier = barrier;
        this.lapNumber = lapNumber;
        this.currentLap = currentLap;
    }
}
