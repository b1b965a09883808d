/*
 * Holds the splash screen for up to 4.5 seconds, checking every 800 ms whether MyApp's app-open ad
 * has loaded. The first tick that finds one stops the timer and shows the ad, or opens the next
 * screen when ads are off or offline.
 */
package app.activity.tasks

import android.os.CountDownTimer
import callbacks.ActivityCallback
import com.callanix.alarm.timer.ads.GAppOpen
import com.callanix.alarm.timer.activity.MyApp
import com.callanix.alarm.timer.activity.SplashActivity
import app.ads.AppHelper

internal class SplashTimer(private val activity: SplashActivity) :
    CountDownTimer(4500, 800) {


    /**
     * Runs only if no tick cancelled the timer, so the next screen opens after 4.5 seconds without
     * an ad.
     */
    override fun onFinish() {
        activity.showNextScreen()
    }

    override fun onTick(millisUntilFinished: Long) {

        val myApp = activity.application as MyApp

        val appOpenAdManager: GAppOpen? = myApp.appOpenAd


        // Stop waiting as soon as the app-open ad is ready
        if (appOpenAdManager != null) {
            if (appOpenAdManager.isAdAvailable()) {
                // Cancelling here keeps onFinish from also opening the next screen.
                cancel()
                val listener = ActivityCallback(activity, 27)
                if (AppHelper.getAdsResponse().adsStatus && AppHelper.isNetworkAvailable(activity)) {
                    val myApp = activity.application as MyApp
                    val appOpenAdManager: GAppOpen? = myApp.appOpenAd
                    appOpenAdManager?.showAdIfAvailable(listener)
                } else {
                    activity.showNextScreen()
                }
            }
        }
    }
}
