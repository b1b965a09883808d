/*
 * Robolectric tests that drive TimerActionReceiver by broadcast and the timer alarm by firing its
 * PendingIntent. They then check stored timers through the repository's DAO and the next alarm
 * through ShadowAlarmManager. Each test inserts its timers straight through the DAO and polls with
 * waitFor, because the effects appear only after main-looper and background work has run.
 */
package com.callanix.alarm.timer.receiver.timer

import android.app.AlarmManager
import android.content.Intent
import app.activity.tasks.SingletonComponent
import app.alarm.AlarmSoundPlayer
import app.timer.work.TimerDaoCallable
import app.timer.work.TimerEntity
import app.timer.work.TimerRepository
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.activity.MyApp
import com.callanix.alarm.timer.db.AppDatabase
import com.callanix.alarm.timer.service.TimerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TimerReceiversTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private lateinit var component: SingletonComponent
    private lateinit var repository: TimerRepository
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)

    @Before
    fun setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The database singleton outlives a test's application: start each test with a new one.
        AppDatabase.INSTANCE = null
        component = app.generatedComponent() as SingletonComponent
        repository = component.timerRepositoryProvider.get() as TimerRepository
    }

    /**
     * Runs the block on an IO thread and blocks the test thread until it returns, so DAO calls
     * never run on the main thread.
     */
    private fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The callable's result is taken as the new row's id: it is cast to Long, then narrowed to Int
     * for the broadcast extra and for timer(id); a result of any other type throws
     * ClassCastException.
     */
    private fun insert(timer: TimerEntity): Int = db { TimerDaoCallable(repository.dao, timer, 0).call() as Long }.toInt()

    /**
     * The !! turns a missing row into a NullPointerException, which fails the test at once.
     */
    private fun timer(id: Int): TimerEntity = db { repository.dao.getTimerById(id) }!!

    /**
     * Polls up to 100 rounds. Each round runs the main-looper tasks due within the next 50 ms of
     * looper time, then sleeps 20 ms so background threads can progress, about 2 s of sleep in
     * all; a final check then asserts.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", condition())
    }

    /**
     * Robolectric delivers the broadcast on the main looper, so onReceive runs only once that
     * looper is idled, as waitFor does.
     */
    private fun send(action: String, id: Int) =
        app.sendBroadcast(Intent(app, TimerActionReceiver::class.java).setAction(action).putExtra("timerId", id))

    @Test
    fun addOneMinuteExtendsTimerAndItsAlarm() {
        val now = System.currentTimeMillis()
        val id = insert(TimerEntity(0, 60_000L, 0L, true, now, ""))
        send("com.callanix.alarm.timer.ACTION_ADD_ONE_MIN_TIMER", id)
        // 60 000 ms plus one minute gives 120 000 ms, and the alarm lands at the start time plus
        // that new total.
        waitFor { timer(id).totalDuration == 120_000L }
        waitFor { shadowOf(alarmManager).peekNextScheduledAlarm()?.triggerAtMs == now + 120_000L }
    }

    @Test
    fun finishedTimerRingsUntilStopAll() {
        val sound = component.soundPlayerProvider.get() as AlarmSoundPlayer
        // Without media info for this source, ShadowMediaPlayer rejects it as a data source; 1000
        // is its duration and 0 its preparation delay, both in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound.getResourceUri(R.raw.default_preview)), ShadowMediaPlayer.MediaInfo(1000, 0))
        // A running timer about to end, its alarm set by the timer scheduler, and a longer one
        val start = System.currentTimeMillis()
        val id = insert(TimerEntity(0, 300L, 0L, true, start, ""))
        val longId = insert(TimerEntity(0, 600_000L, 0L, true, start, ""))
        (component.timerSchedulerProvider.get() as scheduler.TimerScheduler).schedule(timer(id))
        waitFor { shadowOf(alarmManager).peekNextScheduledAlarm() != null }
        val alarm = shadowOf(alarmManager).peekNextScheduledAlarm()!!
        assertEquals(start + 300L, alarm.triggerAtMs)
        waitFor { System.currentTimeMillis() > alarm.triggerAtMs }
        // ShadowAlarmManager never fires alarms itself, so the test waits past the trigger time
        // and sends the operation by hand.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        // the next timer to end gets the alarm
        waitFor { shadowOf(alarmManager).peekNextScheduledAlarm()?.triggerAtMs == start + 600_000L }
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(TimerService::class.java.name, serviceIntent.component!!.className)

        // Robolectric only records started services, so the service is built from the recorded
        // intent: create(), then onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(TimerService::class.java, serviceIntent).create().startCommand(0, 1).get()
        waitFor { shadowOf(service).lastForegroundNotificationId == 22092000 }
        // Reads the private previewPlayer field by reflection; renaming that field breaks the test
        // with NoSuchFieldException.
        val player = AlarmSoundPlayer::class.java.getDeclaredField("previewPlayer").apply { isAccessible = true }
        assertTrue((player.get(sound) as android.media.MediaPlayer).isPlaying)
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(listOf(app.getString(R.string.stop)), notification.actions.map { it.title.toString() })

        // the notification's action (Stop all finished)
        notification.actions[0].actionIntent.send()
        waitFor { shadowOf(service).isStoppedBySelf && !timer(id).isRunning }
        // Stopping all finished timers leaves previewPlayer null, while the 600 000 ms timer keeps
        // running and keeps its alarm.
        assertEquals(null, player.get(sound))
        assertTrue(timer(longId).isRunning)
        assertEquals(start + 600_000L, shadowOf(alarmManager).peekNextScheduledAlarm()?.triggerAtMs)
    }
}
