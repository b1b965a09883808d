/*
 * Drives the real MainActivity and AlarmUpdateActivity under Robolectric. Each test adds one alarm
 * through the editor, acts on its list row, and checks both the stored AlarmEntity and the
 * PendingIntents held by the shadow AlarmManager. Database work finishes off the main thread, so
 * checks poll with waitFor, which idles the main looper between tries. setUp drops the database
 * singleton before each test.
 */
package app.ui

import alarm.AlarmEntity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alarm.ui.AlarmListAdapter
import app.binding.FragmentAlarmBinding
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.activity.AlarmUpdateActivity
import com.callanix.alarm.timer.activity.MainActivity
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The Alarms tab: a new alarm made in the editor, the row switch and the delete confirmation. */
@RunWith(RobolectricTestRunner::class)
class AlarmsTabTest {
    /**
     * Getters, so each use reads the current application and its AlarmManager shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private lateinit var fragment: AlarmListFragment

    @Before
    fun setUp() {
        // Reports exact alarms as allowed, so code that checks canScheduleExactAlarms takes the
        // exact path.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Closes and nulls the singleton before the activity starts, so this test does not reuse
        // the previous test's connection.
        com.callanix.alarm.timer.db.AppDatabase.INSTANCE?.close()
        com.callanix.alarm.timer.db.AppDatabase.INSTANCE = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs main-looper work queued during setup for 100 ms of shadow time before the fragment
        // is looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The cast fails the test if the fragment in that container is not AlarmListFragment.
        fragment = main.supportFragmentManager.findFragmentById(2131362053) as AlarmListFragment
    }

    private val list: RecyclerView get() = (fragment.binding.value as FragmentAlarmBinding).recyclerView
    /**
     * Position 0 only, which holds while the list has one alarm; !! fails the test if that row is
     * not bound.
     */
    private fun row(): View = list.findViewHolderForAdapterPosition(0)!!.itemView
    private fun rowAlarm() = (list.adapter as AlarmListAdapter).getItem(0) as AlarmEntity

    /** The FAB opens the editor for a new alarm; 07:30 "Wake" is saved from it. */
    private fun addAlarmInTheEditor() {
        (fragment.binding.value as FragmentAlarmBinding).fab.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlarmUpdateActivity::class.java.name, intent.component!!.className)
        // No alarmId extra (read as -1 here) means the editor opens for a new alarm.
        assertEquals(-1, intent.getIntExtra("alarmId", -1))
        val editor = Robolectric.buildActivity(AlarmUpdateActivity::class.java, intent).setup().get()
        waitFor("form loaded") { editor.alarmForm != null }
        val views = editor.getBinding()
        views.timePicker.hour = 7
        views.timePicker.minute = 30
        views.labelInput.setText("Wake")
        editor.findViewById<View>(R.id.btnSave).performClick()
        waitFor("editor closed after saving") { editor.isFinishing }
        // Waits for both the adapter count and a bound holder, since row() needs the view holder.
        waitFor("row listed") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun alarmMadeInTheEditorIsListedAndScheduled() {
        val empty = (fragment.binding.value as FragmentAlarmBinding).group
        assertEquals(View.VISIBLE, empty.visibility)
        addAlarmInTheEditor()
        assertEquals(View.GONE, empty.visibility)
        val alarm = rowAlarm()
        assertEquals("Wake", alarm.label)
        assertEquals(7, alarm.time.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, alarm.time.get(Calendar.MINUTE))
        assertTrue(alarm.enabled)
        assertEquals("Wake", row().findViewById<android.widget.TextView>(R.id.alarm_title).text.toString())
        // The earliest pending alarm in the shadow; with one alarm stored, it must be this one.
        val scheduled = alarmManager.nextScheduledAlarm
        assertNotNull("next alarm scheduled", scheduled)
        val at = Calendar.getInstance().apply { timeInMillis = scheduled!!.triggerAtTime }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        // The wrapped intent must carry the row's id; an absent extra reads as -2 and fails the
        // comparison.
        assertEquals(alarm.id, shadowOf(scheduled!!.operation).savedIntent.getIntExtra("alarmId", -2))
    }

    @Test
    fun switchingAnAlarmOffCancelsItAndOnSchedulesItAgain() {
        addAlarmInTheEditor()
        // The same switch is clicked twice: first off, then on again.
        row().findViewById<View>(R.id.switch_compat).performClick()
        waitFor("stored disabled") { !rowAlarm().enabled }
        assertNull(alarmManager.nextScheduledAlarm)
        row().findViewById<View>(R.id.switch_compat).performClick()
        waitFor("stored enabled") { rowAlarm().enabled }
        waitFor("scheduled again") { alarmManager.nextScheduledAlarm != null }
    }

    @Test
    fun deleteRemovesTheAlarmOnlyAfterConfirming() {
        addAlarmInTheEditor()
        row().findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        // Cancel must keep the row; 200 ms of looper time gives any removal a chance to run before
        // the count is checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(1, list.adapter!!.itemCount)
        row().findViewById<View>(R.id.iv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.delete_button).performClick()
        // The dialog closes at once on delete, while the row removal and unscheduling arrive
        // later, hence the waits.
        assertTrue(!dialog.isShowing)
        waitFor("row removed") { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, (fragment.binding.value as FragmentAlarmBinding).group.visibility)
        waitFor("nothing scheduled") { alarmManager.nextScheduledAlarm == null }
    }

    @Test
    fun tappingARowEditsThatAlarmInPlace() {
        addAlarmInTheEditor()
        row().performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(rowAlarm().id, intent.getIntExtra("alarmId", -1))
        val editor = Robolectric.buildActivity(AlarmUpdateActivity::class.java, intent).setup().get()
        waitFor("form loaded") { editor.alarmForm != null }
        val views = editor.getBinding()
        assertEquals("Wake", views.labelInput.text.toString())
        assertEquals(7, views.timePicker.hour)
        // a new alarm repeats on every day: leave Monday and Wednesday
        for (day in listOf(views.daySun, views.dayTue, views.dayThu, views.dayFri, views.daySat))
            day.performClick()
        views.volumeSeekBar.progress = 40
        // The idle lets any posted label update run before the label is checked.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertEquals("40%", views.volumeLabel.text.toString())
        editor.findViewById<View>(R.id.btnSave).performClick()
        waitFor("saved") { rowAlarm().volume == 40 }
        assertEquals(1, list.adapter!!.itemCount)
        // Only the two kept days remain, in week order: MONDAY (2), then WEDNESDAY (4).
        assertEquals(listOf(Calendar.MONDAY, Calendar.WEDNESDAY), rowAlarm().repeatDays)
        waitFor("row shows the days") {
            row().findViewById<android.widget.TextView>(R.id.description).text.toString() == "Mon, Wed"
        }
        val at = Calendar.getInstance().apply { timeInMillis = alarmManager.nextScheduledAlarm!!.triggerAtTime }
        // The next trigger must fall on one of the kept days; which one depends on the day the
        // test runs.
        assertTrue(at.get(Calendar.DAY_OF_WEEK) in listOf(Calendar.MONDAY, Calendar.WEDNESDAY))
    }

    private fun snooze() {
        // Snoozes through the receiver directly; the wait needs both a stored currentSnooze of 1
        // and a pending alarm whose action ends in SNOOZED_ALARM_RECEIVED.
        app.sendBroadcast(Intent(app, AlarmActionReceiver::class.java)
            .setAction("com.callanix.alarm.timer.ACTION_ALARM_SNOOZED").putExtra("alarmId", rowAlarm().id))
        waitFor("snooze armed") { rowAlarm().currentSnooze == 1 && alarmManager.scheduledAlarms.any { it.action().endsWith("SNOOZED_ALARM_RECEIVED") } }
    }

    /** A snoozed alarm saved from the editor, or switched off, must not ring again at its snooze time. */
    @Test
    fun savingOrSwitchingOffASnoozedAlarmCancelsItsSnooze() {
        addAlarmInTheEditor()
        snooze()
        row().performClick()
        val editor = Robolectric.buildActivity(AlarmUpdateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("form loaded") { editor.alarmForm != null }
        editor.findViewById<View>(R.id.btnSave).performClick()
        waitFor("saved") { rowAlarm().currentSnooze == 0 }
        waitFor("only the alarm itself armed") {
            // Exact list equality: the main alarm must be the only pending one, so a surviving
            // snooze alarm fails this.
            alarmManager.scheduledAlarms.map { it.action() } == listOf("com.callanix.alarm.timer.MAIN_ALARM_RECEIVED")
        }

        snooze()
        row().findViewById<View>(R.id.switch_compat).performClick()
        waitFor("stored disabled") { !rowAlarm().enabled }
        // Switching off must leave no pending alarm at all, neither main nor snooze, and must
        // reset currentSnooze.
        assertEquals(listOf<String>(), alarmManager.scheduledAlarms.map { it.action() })
        assertEquals(0, rowAlarm().currentSnooze)
    }

    /**
     * The action of the intent wrapped by a scheduled PendingIntent; !! fails on an alarm set
     * without an action.
     */
    private fun ShadowAlarmManager.ScheduledAlarm.action() = shadowOf(operation).savedIntent.action!!

    companion object {
        /**
         * Polls up to 100 times, idling the main looper 50 ms and then sleeping 20 ms of real time
         * so background threads can progress (about 2 s of real waiting at most). It then checks
         * cond once more, so a timeout fails with the given message.
         */
        fun waitFor(what: String, cond: () -> Boolean) {
            repeat(100) {
                if (cond()) return
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            assertTrue(what, cond())
        }
    }
}
