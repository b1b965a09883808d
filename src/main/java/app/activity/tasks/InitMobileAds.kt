/*
 * Initializes the Mobile Ads SDK for the splash activity, then runs the splash load step on the
 * main thread.
 */
package app.activity.tasks

import com.callanix.alarm.timer.activity.SplashActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initMobileAds(activity: SplashActivity) {
    MobileAds.initialize(activity) { }

    withContext(Dispatchers.Main) {
        SplashLoadCoroutine(activity, null).invokeSuspend(Unit)
    }
}
