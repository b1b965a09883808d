/*
 * Checks the app's start-up routing, the bottom navigation and the permission gate on the main
 * screen under Robolectric. The splash and language screens start their next screen from posted
 * work, so nextStarted advances the main looper in steps and returns the first intent the
 * application recorded. The tests compare the class names of started intents, and the fragment
 * shown in the main container, against the expected types.
 */
package com.callanix.alarm.timer.activity

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.ui.AlarmListFragment
import app.ui.CityListFragment
import app.ui.StopwatchFragment
import app.ui.TimersFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the clock in half-second steps until the activity under test starts another one. */
    private fun nextStarted(): Intent {
        repeat(20) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // nextStartedActivity removes the intent it returns, so each call sees only activities
            // started since the previous one.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // Twenty empty steps, 10 s of looper time, mean nothing was started and the test fails.
        throw AssertionError("no activity started")
    }

    @Test
    fun firstRunGoesThroughTheLanguagePickerThenStraightToMain() {
        // With no language stored in this fresh application, the splash must send the user to the
        // language screen with from set to "splash".
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val toLanguage = nextStarted()
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        assertEquals("splash", toLanguage.getStringExtra("from"))

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        // Clicking this view on the language screen opened from the splash must start main
        // directly.
        language.findViewById<TextView>(2131362450).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)

        // the choice is stored: the next start skips the picker
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun eachBottomTabOpensItsOwnScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(2131361905)
        // Each pair is a menu item id and the fragment type expected in the container once that
        // item is selected.
        val tabs = listOf(
            2131361953 to CityListFragment::class.java,
            2131362420 to TimersFragment::class.java,
            2131362376 to StopwatchFragment::class.java,
            2131361871 to AlarmListFragment::class.java)
        for ((item, fragment) in tabs) {
            // Setting selectedItemId runs the same selection listener as a tap; the 100 ms idle
            // lets the fragment transaction commit before the container is read.
            nav.selectedItemId = item
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val shown = main.supportFragmentManager.findFragmentById(2131362053)
            assertTrue("item $item shows $shown", fragment.isInstance(shown))
            // The title view must show the selected menu item's title.
            assertEquals(nav.menu.findItem(item).title.toString(), main.findViewById<TextView>(2131362463).text.toString())
        }
    }

    @Test
    fun posExtraSelectsTheTabOnStartAndOnNewIntent() {
        // pos 2 must select the timers tab on create, and a later pos 3 delivered through
        // onNewIntent must select the stopwatch, so the extra is read on both paths.
        val intent = Intent(app, MainActivity::class.java).putExtra("pos", 2)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNotNull(controller.get().supportFragmentManager.findFragmentById(2131362053) as? TimersFragment)

        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("pos", 3))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNotNull(controller.get().supportFragmentManager.findFragmentById(2131362053) as? StopwatchFragment)
    }

    @Test
    fun mainAsksForExactAlarmsThenNotificationsAndLetsGoOnceBothAreGranted() {
        // With exact alarms not allowed, main shows its permission dialog as soon as it starts.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // the action button asks for the exact-alarm setting first
        dialog.findViewById<View>(2131361876).performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main).nextStartedActivityForResult.intent.action)

        // exact alarms granted: the same button now asks for notifications
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        dialog.findViewById<View>(2131361876).performClick()
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        // Granting notifications and cycling pause and resume lets main check again on resume, and
        // with both granted the dialog must be gone.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.pause().resume()
        assertTrue(!dialog.isShowing)
    }
}
