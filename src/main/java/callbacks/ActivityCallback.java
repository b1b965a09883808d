/*
 * Dismiss listener for the splash's app-open ad: onDismiss always casts its holder to
 * SplashActivity and calls showNextScreen, whatever kind it was built with.
 */
package callbacks;

import app.ads.OnDismissListener;
import com.callanix.alarm.timer.activity.SplashActivity;

/** Kind 27: once the splash's app-open ad closes (or cannot show), the splash moves on. */
public final class ActivityCallback implements OnDismissListener {
    public final Object activity;
    public final int kind;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        ((SplashActivity) activity).showNextScreen();
    }
}
