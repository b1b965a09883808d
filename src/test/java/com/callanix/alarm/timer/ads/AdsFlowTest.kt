/*
 * Runs the app's own ad flows under Robolectric with the network reported as online, and checks
 * that screens carry on when no ad arrives: the editor saves, the language screen moves on to
 * main, the splash opens main and the app-open ad is released on return. AdManager and AppHelper
 * keep ad state in statics and AppDatabase keeps its instance, so resetStatics runs both before
 * and after each test. Tests that need an app-open ad hand one to the app through
 * AppOpenLoadCallback.onAdLoaded. The process-lifecycle test first resets androidx startup and
 * ProcessLifecycleOwner, so they attach to this test's application.
 */
package com.callanix.alarm.timer.ads

import app.ads.NoOpDismissListener
import alarm.AlarmDao
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.activity.tasks.SingletonComponent
import app.ads.AdManager
import app.ads.AppHelper
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.activity.AlarmUpdateActivity
import com.callanix.alarm.timer.activity.LanguageActivity
import com.callanix.alarm.timer.activity.MainActivity
import com.callanix.alarm.timer.activity.MyApp
import com.callanix.alarm.timer.activity.SplashActivity
import com.callanix.alarm.timer.db.AppDatabase
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.AppOpenLoadCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The app's own ad code with the ads SDK / UMP stand-ins (no ad ever loads), online. */
@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {
    /**
     * Cast to MyApp for its appOpenAd and its generated component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    private fun idle(ms: Long = 100) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Polls up to 100 times, idling 50 ms and sleeping 20 ms per miss, then asserts once more with
     * the description.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(100) { if (cond()) return; idle(50); Thread.sleep(20) }
        assertTrue(what, cond())
    }

    /** Ad state and the database are statics that outlive each test's application. */
    @After
    fun resetStatics() {
        AdManager.interstitialAd = null; AdManager.isLoading = false; AdManager.listener = null
        AdManager.bannerViews.clear()
        AppHelper.interstitialLoadCount = 0; AppHelper.interstitialCount = 0
        AppHelper.skipNextAppOpenAd = false; AppHelper.fullScreenAdShowing = false
        AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null
    }

    @Before
    fun online() {
        // Also run before each test, so statics left by a test in another class do not leak in.
        resetStatics()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Internet plus validated capabilities on the active network are what the app's
        // isNetworkAvailable must read as online, as the assertion checks.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        assertTrue(AppHelper.isNetworkAvailable(app))
    }

    @Test
    fun editorSavesWhenNoInterstitialLoadsAndItsBannerGivesWay() {
        val editor = Robolectric.buildActivity(AlarmUpdateActivity::class.java,
            Intent(app, AlarmUpdateActivity::class.java)).setup().get()
        waitFor("form loaded") { editor.alarmForm != null }
        val banner = editor.findViewById<FrameLayout>(R.id.banner_container)
        // The editor adds an AdView to the banner container; after an idle with no ad loaded, the
        // container is GONE.
        assertTrue(banner.getChildAt(0) is AdView)
        idle()
        assertEquals(View.GONE, banner.visibility)

        editor.findViewById<View>(R.id.btnSave).performClick()
        // With no interstitial ready, saving starts a load and the editor still finishes without
        // waiting for an ad.
        assertTrue("an interstitial is asked for the next time", AdManager.isLoading)
        waitFor("saved and closed") { editor.isFinishing }
        // The saved alarm is read back through the app's dependency graph; the first alarm in the
        // fresh database is expected to get id 1.
        val dao = (app.generatedComponent() as SingletonComponent).alarmRepositoryProvider.get() as AlarmDao
        assertNotNull(runBlocking { dao.getAlarmById(1) })
        idle()
        // After the idle the load has ended with no ad, leaving isLoading false and interstitialAd
        // null.
        assertFalse(AdManager.isLoading)
        assertNull(AdManager.interstitialAd)
    }

    @Test
    fun languageDoneWaitsBehindTheLoadingDialogForTheInterstitialThenGoesOn() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java).putExtra("from", "setting")).setup().get()
        val native = language.findViewById<FrameLayout>(R.id.native_container)
        assertEquals("no native ad: its place goes", View.GONE, native.visibility)

        // Done shows a loading dialog and starts nothing at first; the next idle closes it, starts
        // main and finishes the language screen.
        language.findViewById<View>(R.id.tv_done).performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        idle()
        assertFalse(loading.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(language.isFinishing)
    }

    @Test
    fun onlineSplashGathersConsentWaitsForItsAppOpenAdThenOpensMain() {
        // languageShown makes the splash skip the language picker, so its next screen is main.
        app.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit().putBoolean("languageShown", true).apply()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls up to 80 rounds of 250 ms looper time, 20 s in all, for consent gathering and the
        // app-open wait to give way to main.
        repeat(80) { if (next == null) { idle(250); Thread.sleep(20); next = shadowOf(app).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The splash starts exactly one interstitial load before it leaves.
        assertEquals("the interstitial is preloaded", 1, AppHelper.interstitialLoadCount)
        // The extra idle lets the splash's finish, which comes after main is started, run.
        idle(600)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWhoseAppOpenAdIsReadyWhenTheNetworkDropsStillOpensMain() {
        app.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit().putBoolean("languageShown", true).apply()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The ad is marked loaded first; replacing the capabilities with an empty set then makes
        // the network count as gone.
        AppOpenLoadCallback(app.appOpenAd, app, AppHelper.getAdsResponse()).onAdLoaded(object : AppOpenAd() {})
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        var next: Intent? = null
        repeat(40) { if (next == null) { idle(250); Thread.sleep(20); next = shadowOf(app).nextStartedActivity } }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The splash leaves the ad unshown, so it is still available for a later start.
        assertTrue("the ad waits for a later start", app.appOpenAd.isAdAvailable())
    }

    /** androidx.startup and ProcessLifecycleOwner are process-wide: free them from earlier tests' applications. */
    private fun startProcessLifecycle() {
        // Nulling the singleton lets the startup provider below run its initializers again,
        // against this application.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        // Zero counters with both sent flags true is the state of a process with no started
        // activity, so main's start counts as the app coming to the foreground.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (f, v) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(f).apply { isAccessible = true }.set(owner, v)
        }
        // The authority is the application id plus the androidx-startup suffix that the library's
        // provider uses.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.callanix.alarm.timer.androidx-startup")
    }

    @Test
    fun leavingAndReturningShowsTheAppOpenAdWithoutStalling() {
        startProcessLifecycle()
        val appOpen = app.appOpenAd
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertSame(main.get(), appOpen.currentActivity)
        assertTrue("no ad yet: told at once", appOpen.dismissListener is NoOpDismissListener)

        // an app-open ad arrives through the app's load callback
        AppOpenLoadCallback(appOpen, app, AppHelper.getAdsResponse()).onAdLoaded(object : AppOpenAd() {})
        assertTrue(appOpen.isAdAvailable())
        main.pause().stop()
        idle(1000) // the process counts as stopped 700 ms after its last activity
        main.start().resume()
        idle()
        // shown on return; the stand-in cannot show it: the app lets it go and the screen goes on
        assertNull(appOpen.appOpenAd)
        assertFalse(appOpen.isShowingAd)
        assertFalse(main.get().isFinishing)
        idle(10_500) // the resume ad is loaded again 10 s later, and that load fails
        assertFalse(appOpen.isLoading)
        // Main is destroyed here because ProcessLifecycleOwner is process-wide and a live activity
        // would keep its counters raised for later tests.
        main.pause().stop().destroy()
    }
}
