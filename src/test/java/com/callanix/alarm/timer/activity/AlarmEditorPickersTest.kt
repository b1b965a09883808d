/*
 * Drives the alarm editor under Robolectric through its snooze, vibration and ringtone pickers,
 * and checks that each choice reaches the editor's form and its summary labels. Every picker round
 * goes through pickIn. It clicks the editor row, reads the for-result intent the shadow recorded,
 * builds that picker from the same intent, lets the test act in it, then feeds the picker's result
 * code and intent back to the editor. waitFor polls a condition while advancing the main looper,
 * because the form, the list rows and the previews arrive asynchronously. setUp drops the static
 * database instance first, so each test's editor opens a database built for the current
 * application.
 */
package com.callanix.alarm.timer.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alarm.ui.RingtoneViewHolder
import app.alarm.ui.VibrationViewHolder
import app.ads.AppHelper
import app.binding.ActivityAlarmUpdateBinding
import com.callanix.alarm.timer.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** The alarm editor's pickers: each choice comes back to the editor's form and its summary text. */
@RunWith(RobolectricTestRunner::class)
class AlarmEditorPickersTest {
    /**
     * A getter rather than a stored value, because Robolectric creates a new application for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var editor: AlarmUpdateActivity
    /**
     * Non-null asserted: this is valid only after setUp's wait for the form, and reading it
     * earlier throws.
     */
    private val form get() = editor.alarmForm!!
    private val views: ActivityAlarmUpdateBinding get() = editor.getBinding()

    @Before
    fun setUp() {
        // The database singleton is static and would still hold the previous test's application;
        // closing and nulling it makes the editor build a new one.
        com.callanix.alarm.timer.db.AppDatabase.INSTANCE?.close()
        com.callanix.alarm.timer.db.AppDatabase.INSTANCE = null
        // setup() runs create, start and resume, so the form load has begun but may not have
        // finished, hence the wait below.
        editor = Robolectric.buildActivity(AlarmUpdateActivity::class.java,
            Intent(app, AlarmUpdateActivity::class.java)).setup().get()
        waitFor("form loaded") { editor.alarmForm != null }
    }

    /** Clicks [row] of the editor, runs the picker it starts, lets [pick] choose, hands the result back. */
    private fun <T : Activity> pickIn(row: Int, picker: Class<T>, pick: (T) -> Unit) {
        // The click must make the editor call startActivityForResult; nextStartedActivityForResult
        // then removes that record, so it can be read only once per click.
        editor.findViewById<View>(row).performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(picker.name, started.intent.component!!.className)
        // The picker is built with the exact intent the editor sent, so any extras carrying the
        // current setting reach it.
        val activity = Robolectric.buildActivity(picker, started.intent).setup().get()
        pick(activity)
        // Save, done or back must call finish; the result code and intent are read from the
        // picker's shadow only after that.
        waitFor("picker closed") { activity.isFinishing }
        val result = shadowOf(activity)
        // receiveResult matches the request intent and calls the editor's onActivityResult; the
        // short idle lets label updates posted to the main looper run before the assertions.
        shadowOf(editor).receiveResult(started.intent, result.resultCode, result.resultIntent)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    /**
     * Rows are bound lazily, so this waits until the adapter position has a view holder; a
     * position past the end of the list fails after waitFor's time runs out.
     */
    private fun RecyclerView.rowAt(position: Int): View {
        waitFor("row $position shown") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun snoozeChoiceComesBackAndIsShown() {
        // First round: the switch is already on, and choosing the 10-minute and 5-times radios
        // must give interval 10 and count 5, shown as "10 Minutes 5 Times".
        pickIn(R.id.ic_snooze, SnoozeSettingActivity::class.java) { snooze ->
            assertTrue(snooze.getBinding().snoozeSwitch.isChecked)
            snooze.getBinding().interval10Radio.performClick()
            snooze.getBinding().count5Radio.performClick()
            snooze.getBinding().saveButton.performClick()
        }
        assertEquals(10, form.snoozeInterval)
        assertEquals(5, form.maximumSnooze)
        assertTrue(form.snoozeEnabled)
        assertEquals("10 Minutes 5 Times", views.snoozeInfoLabel.text.toString())

        // Second round only toggles the switch off; the label must then fall back to the off
        // string, whatever the stored interval and count.
        pickIn(R.id.ic_snooze, SnoozeSettingActivity::class.java) { snooze ->
            snooze.getBinding().snoozeSwitch.performClick()
            snooze.getBinding().saveButton.performClick()
        }
        assertTrue(!form.snoozeEnabled)
        assertEquals(app.getString(R.string.off), views.snoozeInfoLabel.text.toString())
    }

    @Test
    fun vibrationChoiceIsPreviewedAndComesBack() {
        pickIn(R.id.ic_vibrate, VibrationPickerActivity::class.java) { picker ->
            val list = picker.getBinding().recyclerView
            val row = list.rowAt(2)
            list.adapter!!.notifyDataSetChanged()   // mid-update the row has no position: its click picks nothing
            // The stale click must leave the choice unchanged: the assertions after this round
            // expect pattern 3, not 2.
            row.performClick()
            // Row 3's label equals the fourth key of the pattern map, so adapter rows follow the
            // map's iteration order.
            assertEquals(AppHelper.buildVibrationPatterns(picker).keys.elementAt(3),
                (list.getChildViewHolder(list.rowAt(3)) as VibrationViewHolder).binding.labelView.text.toString())
            list.rowAt(3).performClick()
            // Clicking a row previews it on the system vibrator; the shadow keeps the pattern it
            // was given, which must equal the fourth map value.
            waitFor("pattern previewed") { shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating }
            assertArrayEquals(AppHelper.buildVibrationPatterns(picker).values.elementAt(3),
                shadowOf(app.getSystemService(Vibrator::class.java)).pattern)
            picker.getBinding().saveButton.performClick()
        }
        assertTrue(form.vibrate)
        assertEquals(3, form.vibrationPattern)
        // The summary text comes from a string array at the same index 3 that
        // form.vibrationPattern holds.
        assertEquals(app.resources.getStringArray(2130903041)[3], views.vibrationLabel.text.toString())

        pickIn(R.id.ic_vibrate, VibrationPickerActivity::class.java) { picker ->
            assertTrue(picker.getBinding().vibrateSwitch.isChecked)
            // Turning vibration off makes the rows unclickable once the posted update runs, yet
            // the saved index stays 3 while the label says off.
            picker.getBinding().vibrateSwitch.performClick()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            assertTrue(!picker.getBinding().recyclerView.rowAt(3).isClickable)
            picker.getBinding().saveButton.performClick()
        }
        assertTrue(!form.vibrate)
        assertEquals(3, form.vibrationPattern)
        assertEquals(app.getString(R.string.off), views.vibrationLabel.text.toString())
    }

    @Test
    fun customRingtonesAreAddedPreviewedChosenAndOnDeleteFallBackToDefault() {
        // Only the second URI gets media info for the shadow player (1000 ms long, no preparation
        // delay), so only it is expected to be previewed.
        val songs = listOf(Uri.parse("content://media/external/audio/media/7"), Uri.parse("content://media/external/audio/media/8"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, songs[1]), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        // The create listener keeps the most recently created MediaPlayer, so the preview check
        // reads the player made by the last click.
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        pickIn(R.id.ic_sound, RingtonePickerActivity::class.java) { picker ->
            val list = picker.getBinding().ringtoneList
            // Each pass adds one custom ringtone through the document picker, so the adapter count
            // goes from 3 to 4, then from 4 to 5.
            for ((i, song) in songs.withIndex()) {
                list.rowAt(2 + i).performClick()    // "add ringtone": the system file picker
                val open = shadowOf(picker).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
                assertEquals("audio/*", open.intent.type)
                // The result carries the URI as data and the read-grant flag, the shape of an
                // ACTION_OPEN_DOCUMENT result.
                shadowOf(picker).receiveResult(open.intent, Activity.RESULT_OK,
                    Intent().setData(song).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                waitFor("custom row listed") { list.adapter!!.itemCount == 4 + i }
            }
            // Row 3 must preview songs[1]: the check passes once the last created player's data
            // source equals that URI.
            list.rowAt(3).performClick()
            waitFor("custom ringtone previewed") { player?.let { shadowOf(it).dataSource } == DataSource.toDataSource(app, songs[1]) }
            picker.getBinding().doneButton.performClick()
        }
        assertEquals(songs[1].toString(), form.ringtone)
        // The stored ringtone is the URI string, its name is the media-not-found text, and the
        // label shows that same name.
        assertEquals(app.getString(R.string.media_not_found), form.ringtoneName)
        assertEquals(form.ringtoneName, views.ringtoneNameLabel.text.toString())

        // deleting the alarm's own ringtone (after another one) gives it the default, even when leaving with back
        pickIn(R.id.ic_sound, RingtonePickerActivity::class.java) { picker ->
            val list = picker.getBinding().ringtoneList
            // Row 2 is deleted twice, and the count must drop first to 4 and then to 3, so both
            // custom entries are gone.
            for (left in listOf(4, 3)) {
                (list.getChildViewHolder(list.rowAt(2)) as RingtoneViewHolder).binding.deleteButton.performClick()
                waitFor("custom row deleted") { list.adapter!!.itemCount == left }
            }
            // The assertions below rely on the picker setting a result even when it is left with
            // back rather than done.
            picker.getBinding().backButton.performClick()
        }
        assertEquals("Default", form.ringtone)
        assertEquals("Default", views.ringtoneNameLabel.text.toString())
    }

    companion object {
        /**
         * Polls cond up to 100 times; each miss idles the main looper 50 ms and sleeps 20 ms of
         * real time so background threads can progress, about 2 s of sleep in all. A final assert
         * names what was awaited.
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
