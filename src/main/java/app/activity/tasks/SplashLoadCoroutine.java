package app.activity.tasks;

import V3.u0_2;

import android.os.Handler;
import android.os.Looper;

import app.ads.ipc.AppHelper;
import app.alarm2.StopwatchPrefs;
import com.callanix.alarm.timer.activity.SplashActivity;

public final class SplashLoadCoroutine extends X4.g_2 implements d5.Function2 {
    public final SplashActivity activity;

    public SplashLoadCoroutine(SplashActivity splashActivity, V4.Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final V4.Continuation i(V4.Continuation continuation, Object obj) {
        return new SplashLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n5.v_2 scope = (n5.v_2) obj;
        SplashLoadCoroutine coroutine = (SplashLoadCoroutine) i((V4.Continuation) obj2, scope);
        S4.Unit unit = S4.Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    // Shows the language screen on first launch, otherwise the app-open ad.
    @Override
    public final Object k(Object obj) {
        u0_2.D(obj);
        // interstitialCount is reset from the ads response on every splash load.
        AppHelper.interstitialCount = AppHelper.getAdsResponse().getAdsClick();
        SplashActivity splashActivity = this.activity;
        StopwatchPrefs stopwatchPrefs = splashActivity.sharedPrefUtils;
        // sharedPrefUtils must be set before this runs, or it throws.
        if (stopwatchPrefs == null) {
            e5.Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
            throw null;
        }
        if (!stopwatchPrefs.prefs.getBoolean("languageShown", false)) {
            // Until "languageShown" is true, the main thread waits 3500 ms (3.5 s) before opening
            // the language screen.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(splashActivity, 1), 3500L);
        } else {
            AppHelper.showAppOpenAd(splashActivity, AppHelper.getAdsResponse().getGoogleAppOpenSplash());
            // The app-open ad request and SplashThread start together. This method waits for
            // neither.
            new SplashThread(splashActivity).start();
        }
        return S4.Unit.INSTANCE;
    }
}
