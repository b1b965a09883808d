/*
 * Holds one final MainActivity reference and has no other behavior.
 */
package app.activity.tasks;

import com.callanix.alarm.timer.activity.MainActivity;

public final class MainActivityHolder {

    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
