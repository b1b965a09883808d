/*
 * Defines the startup coroutine for SplashActivity. create and invoke follow the suspend-lambda
 * protocol. invokeSuspend never suspends, so its body runs in a single pass. It sets
 * AppHelper.interstitialCount from the ads response's click value. On a first launch it schedules
 * the language screen after a delay, and otherwise it shows the app-open ad and starts
 * SplashThread.
 */
package app.activity.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.os.Handler;
import android.os.Looper;

import app.ads.AppHelper;
import app.alarm.SharedPrefUtils;
import com.callanix.alarm.timer.activity.SplashActivity;

public final class SplashLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashLoadCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each invocation gets a new instance from create with its own continuation; the body's
        // return value is dropped and Unit is returned.
        SplashLoadCoroutine coroutine = (SplashLoadCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Shows the language screen on first launch, otherwise the app-open ad.
    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // work is done.
        ResultKt.throwOnFailure(obj);
        AppHelper.interstitialCount = AppHelper.getAdsResponse().getAdsClick();
        SplashActivity splashActivity = this.activity;
        SharedPrefUtils stopwatchPrefs = splashActivity.sharedPrefUtils;
        // sharedPrefUtils must be assigned before this coroutine runs; otherwise an
        // UninitializedPropertyAccessException naming it is thrown.
        if (stopwatchPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
            throw null;
        }
        // The preference defaults to false, so a fresh install takes the delayed path:
        // SplashRunnable variant 1 runs 3500 ms later on the main thread.
        if (!stopwatchPrefs.prefs.getBoolean("languageShown", false)) {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(splashActivity, 1), 3500L);
        } else {
            AppHelper.showAppOpenAd(splashActivity, AppHelper.getAdsResponse().getGoogleAppOpenSplash());
            new SplashThread(splashActivity).start();
        }
        return Unit.INSTANCE;
    }
}
