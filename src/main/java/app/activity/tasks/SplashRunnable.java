/*
 * Runs a scheduled SplashActivity step. Variant 0 finishes the activity and any other value calls
 * openLanguageScreen. SplashLoadCoroutine posts variant 1 after its delay.
 */
package app.activity.tasks;

import com.callanix.alarm.timer.activity.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final int variant;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int variant) {
        this.variant = variant;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.finish();
                break;
            default:
                // Unlike variant 0, this branch skips the null-parameter check on the activity.
                splashActivity.openLanguageScreen();
                break;
        }
    }
}
