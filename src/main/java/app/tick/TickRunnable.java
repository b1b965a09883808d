/*
 * Refreshes the stopwatch display from the stored start time, then reposts itself on the
 * fragment's handler every 30 ms. That gives roughly 33 updates a second until the runnable is
 * removed from that handler.
 */
package app.tick;

import app.ui.StopwatchFragment;

/**
 * The stopwatch tab's ticker (kind 29): refreshes the main/sub time display and posts itself again
 * while the fragment's handler keeps it (StopwatchRunnable removes it on pause and reset).
 */
public final class TickRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TickRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StopwatchFragment fragment = (StopwatchFragment) this.owner;
        // With a null controller the display update is skipped, but the tick is still reposted.
        if (fragment.stopwatchTimeController != null) {
            fragment.stopwatchTimeController.update(fragment.getSharedPrefUtils().getStartTime());
        }
        fragment.handler.postDelayed(this, 30L);
    }
}
