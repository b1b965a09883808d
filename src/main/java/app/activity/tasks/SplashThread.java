/*
 * The background thread does no work of its own: run only posts a task to the main thread, and
 * that task creates and starts a new SplashTimer there.
 */
package app.activity.tasks;

import com.callanix.alarm.timer.activity.SplashActivity;

/**
 * Started with the splash's app-open ad request: starts the SplashTimer (which waits for the ad
 * and then moves on) on the main thread, where a CountDownTimer needs to run.
 */
public final class SplashThread extends Thread {
    public final SplashActivity activity;

    public SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new SplashTimer(activity).start();
            }
        });
    }
}
