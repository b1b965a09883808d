/*
 * Exercises the settings screen and the main screen's back-press rating dialog with real
 * activities under Robolectric, checking shared preferences, the AppCompat night mode, the locale
 * and the intents that leave the app. Activities are built through start, which records their
 * controllers so that resetStatics can pause, stop and destroy them after each test. resetStatics
 * then empties AppCompat's static delegate set and restores night mode and the default locale,
 * because these are process statics that would reach the next test. rateDialog opens the rating
 * dialog on a fresh main screen, and RecordingReviews wraps the activity's review manager so the
 * tests can count review requests and read the final task.
 */
package com.callanix.alarm.timer.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppHelper
import app.dialog.RateDialog
import com.callanix.alarm.timer.R
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Settings (dark mode, language, store/share/privacy links) and the rate/exit dialog of Main's back press. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the app reads; the tests seed and check keys such as uiMode,
     * languageCode, languageNameTrans and rated here.
     */
    private val prefs get() = app.getSharedPreferences("sharedPref", Context.MODE_PRIVATE)
    /**
     * Captured when the test instance is created and restored in resetStatics, since the language
     * flow may change the default.
     */
    private val locale = Locale.getDefault()

    /**
     * Controllers of every activity this test started, torn down in resetStatics in the order they
     * were started.
     */
    private val started = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    @Before
    fun forgetOtherTestsActivities() {
        // AppCompat keeps every live activity in a static set and recreates them all when the night
        // mode changes: activities that earlier tests left alive belong to another application.
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        // The field is private and static, so it is reached by reflection; clearing it only drops
        // references and does not finish those activities.
        field.isAccessible = true
        (field.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun resetStatics() {
        // Activities are destroyed before the set is cleared again, so nothing from this test
        // stays registered for the next one.
        started.forEach { it.pause().stop().destroy() }
        forgetOtherTestsActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // as the default "LIGHT" sets it
        Locale.setDefault(locale)
    }

    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Masking keeps only the night bits of uiMode, so the result compares directly with
     * UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
     */
    private fun nightOf(activity: Activity) =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    @Test
    fun darkModeSwitchStoresNightAppliesItAtOnceAndAtTheNextStart() {
        val setting = start(SettingActivity::class.java)
        val switch = setting.findViewById<SwitchCompat>(R.id.switch_dark_mode)
        // The switch starts off because no uiMode is stored yet; one click must store "NIGHT", set
        // MODE_NIGHT_YES and recreate the running screen dark.
        assertFalse(switch.isChecked)
        switch.performClick()
        idle()
        assertEquals("NIGHT", prefs.getString("uiMode", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("theme label", app.getString(2131952212), setting.findViewById<TextView>(R.id.tv_theme).text.toString())
        assertEquals("applied at once", Configuration.UI_MODE_NIGHT_YES, nightOf(setting))

        // next start: the stored mode is applied again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val next = start(SettingActivity::class.java)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightOf(next))
        assertTrue(next.findViewById<SwitchCompat>(R.id.switch_dark_mode).isChecked)
    }

    @Test
    fun languageChosenFromSettingsIsStoredAndTheScreensRestartInIt() {
        // French is stored before the screen starts, so both its configuration locale and its
        // language label must come from these two keys.
        prefs.edit().putString("languageCode", "fr").putString("languageNameTrans", "Français").apply()
        val setting = start(SettingActivity::class.java)
        assertEquals("fr", setting.resources.configuration.locales[0].language)
        assertEquals("Français", setting.findViewById<TextView>(R.id.tv_language).text.toString())

        setting.findViewById<View>(R.id.card_language).performClick()
        val toLanguage = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        assertEquals("setting", toLanguage.getStringExtra("from"))

        val language = start(LanguageActivity::class.java, toLanguage)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 50 times, sleeping 20 ms and idling 100 ms each time, until the list has
        // laid out its rows.
        for (i in 0 until 50) { if (list.childCount > 0) break; Thread.sleep(20); idle() }
        // Three rows are expected: row 2 is the stored French, and row 1 is the language saved as
        // "es" and "Español" once done is pressed.
        assertEquals(3, list.childCount)
        assertTrue("the stored French is marked", list.getChildAt(2).findViewById<CompoundButton>(R.id.radio_button).isChecked)
        val row = list.getChildAt(1)
        val radio = row.findViewById<CompoundButton>(R.id.radio_button)
        assertFalse(radio.isChecked)
        // Clicking the row's card, not the radio itself, must check that row's radio.
        row.findViewById<View>(R.id.language_card).performClick()
        idle()
        assertTrue(radio.isChecked)
        language.findViewById<TextView>(R.id.tv_done).performClick()
        idle()
        assertEquals("es", prefs.getString("languageCode", null))
        assertEquals("Español", prefs.getString("languageNameTrans", null))
        assertTrue(prefs.getBoolean("languageShown", false))
        // Done restarts the app: the intent to main clears the task and the language screen
        // finishes, so every screen comes back in the new locale.
        val toMain = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(language.isFinishing)
        val main = start(MainActivity::class.java, toMain)
        assertEquals("es", main.resources.configuration.locales[0].language)
        assertEquals("Alarma", main.findViewById<TextView>(R.id.tv_title).text.toString())
        // The empty-state text appears only after the alarm list loads, hence the poll of up to 50
        // rounds before checking its Spanish text.
        for (i in 0 until 50) { if (main.findViewById<View>(R.id.tv_empty_title)?.isShown == true) break; Thread.sleep(20); idle() }
        assertEquals("No hay alarmas", main.findViewById<TextView>(R.id.tv_empty_title).text.toString())
        assertEquals("Español", start(SettingActivity::class.java).findViewById<TextView>(R.id.tv_language).text.toString())
    }

    @Test
    fun rateShareAndPrivacyLeaveThroughIntentsAndSkipTheNextAppOpenAd() {
        val setting = start(SettingActivity::class.java)
        // The skip flag is cleared before each card, so the assertion shows that every card sets
        // it before leaving; the started intents are collected in card order.
        val opened = listOf(R.id.card_rate, R.id.card_share, R.id.card_privacy).map { card ->
            AppHelper.skipNextAppOpenAd = false
            setting.findViewById<View>(card).performClick()
            assertTrue("no app-open ad on coming back", AppHelper.skipNextAppOpenAd)
            shadowOf(app).nextStartedActivity
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.callanix.alarm.timer", opened[0].dataString)
        // The share card starts a chooser wrapping an ACTION_SEND, whose text must end with the
        // same store link the rate card opens.
        val share = opened[1].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, opened[1].action to share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(opened[0].dataString!!))
        assertEquals(Intent.ACTION_VIEW, opened[2].action)
        // The flag is static and would otherwise stay set for later tests.
        AppHelper.skipNextAppOpenAd = false
    }

    /** Records the requests the rate dialog makes and hands them to the real Play review library. */
    class RecordingReviews(private val real: ReviewManager) : ReviewManager by real {
        /**
         * Counts requestReviewFlow calls; outcome stays null until the task completes, which
         * happens on a later looper turn, and every other call goes straight to the wrapped
         * manager.
         */
        var requests = 0
        var outcome: Task<ReviewInfo>? = null
        override fun requestReviewFlow(): Task<ReviewInfo> =
            real.requestReviewFlow().also { requests++; it.addOnCompleteListener { t -> outcome = t } }
    }

    private fun rateDialog(): Pair<MainActivity, Dialog> {
        val main = start(MainActivity::class.java)
        // Any dialog shown on start is dismissed first, so the latest dialog after back is the one
        // the back press opened.
        ShadowDialog.getLatestDialog()?.dismiss() // the permission gate
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // With rated not stored, back must open a showing RateDialog instead of finishing.
        assertTrue(dialog is RateDialog && dialog.isShowing)
        return main to dialog
    }

    @Test
    fun fourStarsRunTheInAppReviewAndBackThenCloses() {
        val (main, dialog) = rateDialog()
        // The recorder replaces the activity's manager before any star is chosen, so the rate
        // click goes through it.
        val reviews = RecordingReviews(main.reviewManager).also { main.reviewManager = it }
        dialog.findViewById<View>(R.id.rating_star4).performClick()
        // Choosing four stars fills stars 1 to 4 and leaves star 5 empty; each drawable is
        // compared by the resource it was created from.
        val stars = listOf(R.id.rating_star1, R.id.rating_star4, R.id.rating_star5)
            .map { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.star_filled, R.drawable.star_filled, R.drawable.star_empty), stars)
        dialog.findViewById<View>(R.id.rate_button).performClick()
        assertEquals(1, reviews.requests)
        // Waits up to 50 rounds for the review task to complete; even when it fails, the dialog
        // must close without a toast and rated must be stored.
        for (i in 0 until 50) { if (reviews.outcome != null) break; Thread.sleep(20); idle() }
        assertFalse("no store under Robolectric", reviews.outcome!!.isSuccessful)
        idle()
        assertFalse(dialog.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("rated", false))
        // Once rated is stored, a second back press finishes main instead of showing the dialog.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun fewerStarsOnlyThankAndExitClosesTheApp() {
        val (main, dialog) = rateDialog()
        val reviews = RecordingReviews(main.reviewManager).also { main.reviewManager = it }
        val rate = dialog.findViewById<View>(R.id.rate_button)
        rate.performClick() // no star yet: nothing happens
        assertTrue(dialog.isShowing)
        // Two stars take the thank-you path: no review request, a toast with the rate text, and
        // the dialog closes.
        dialog.findViewById<View>(R.id.rating_star2).performClick()
        rate.performClick()
        assertEquals(0, reviews.requests)
        assertEquals(app.getString(R.string.rate_us_text), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        // Clearing rated makes the next back press show the dialog again for the exit check.
        prefs.edit().putBoolean("rated", false).apply()
        val (exitMain, exitDialog) = rateDialog()
        // The later button is the exit path: it closes the dialog and finishes the activity.
        exitDialog.findViewById<View>(R.id.later_button).performClick()
        assertFalse(exitDialog.isShowing)
        assertTrue(exitMain.isFinishing)
    }
}
