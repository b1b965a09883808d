/*
 * Holds the ring activity, an id and a Handler, all set in the constructor. run returns at once,
 * so posting it adds only an empty entry to the queue.
 */
package app.activity.tasks;

import android.os.Handler;

import com.callanix.alarm.timer.activity.RingActivity;

/**
 * Merged Runnable posted once by the ring screen (id 12) with its main-thread Handler. What it did
 * is not recoverable from the code that calls it, so it does nothing.
 */
public final class RingRunnable implements Runnable {
    public final RingActivity activity;
    public final int id;
    public final Handler handler;

    public RingRunnable(RingActivity activity, int id, Handler handler) {
        this.activity = activity;
        this.id = id;
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
