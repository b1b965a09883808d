/*
 * Holds final references to one timer row's root and six child views, passed in by whoever
 * inflated the layout. It does no lookup or binding of its own and always points at the views it
 * was built with.
 */
package app.viewbinding;

import android.view.View;

/** Views of a timer row (R.layout 0x7f0d005c). */
public final class TimerItemBinding {
    public final View root;
    public final View divider;
    public final View deleteButton;
    public final View resetButton;
    public final View playPauseButton;
    public final View label;
    public final View timerView;

    public TimerItemBinding(View root, View divider, View deleteButton, View resetButton, View playPauseButton, View label, View timerView) {
        this.root = root;
        this.divider = divider;
        this.deleteButton = deleteButton;
        this.resetButton = resetButton;
        this.playPauseButton = playPauseButton;
        this.label = label;
        this.timerView = timerView;
    }
}
