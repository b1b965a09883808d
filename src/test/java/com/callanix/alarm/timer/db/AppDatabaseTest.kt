/*
 * Tests the Room-backed data layer through the DAOs and repositories that the application's own
 * dependency graph provides, under Robolectric. Each test starts with the AppDatabase singleton
 * closed and nulled and the default zone set to UTC, then takes the graph from the fresh
 * application and pulls objects from its providers. Alarms are checked for how their repeat days
 * and labels read back, for which one is next, and for what AlarmScheduler hands the shadow
 * AlarmManager. Cities, timers and laps go through their query callables on Dispatchers.IO, and
 * callback-style repository methods are awaited by pumping the main looper. The last test closes
 * the database and builds a second graph to show that rows survive.
 */
package com.callanix.alarm.timer.db

import alarm.AlarmDao
import alarm.AlarmEntity
import android.app.AlarmManager
import androidx.room.RoomSQLiteQuery
import app.activity.tasks.SingletonComponent
import app.stopwatch.work.StopwatchDaoCallable
import app.stopwatch.work.StopwatchLap
import app.stopwatch.work.StopwatchRepository
import app.timer.work.TimerDaoCallable
import app.timer.work.TimerEntity
import app.timer.work.TimerRepository
import city.CityDaoHolder
import city.CityEntity
import city.CityQueryTask
import city.checkCityExists
import city.deleteCity
import city.insertCity
import com.callanix.alarm.timer.activity.MyApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import scheduler.AlarmScheduler

/** The data layer as the app's DI graph (MyApp's SingletonComponent) builds it. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Read when the instance is built, before setUp overrides it, so tearDown can put back the
     * zone that was in force before this test.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var app: MyApp
    private lateinit var graph: SingletonComponent
    /**
     * These are getters rather than stored values, so each access asks the provider again, and
     * always the graph that setUp assigned; the reopen test builds its own graph instead of
     * replacing this one.
     */
    private val alarms get() = graph.alarmRepositoryProvider.get() as AlarmDao
    private val timers get() = graph.timerRepositoryProvider.get() as TimerRepository

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")) // no DST step inside the day/week spans below
        // Runs before the application and graph are fetched, so the graph opens a database for
        // this test's data directory and does not reuse an instance left over from an earlier
        // test.
        dropInstance()
        app = RuntimeEnvironment.getApplication() as MyApp
        graph = app.generatedComponent() as SingletonComponent
    }

    @After
    fun tearDown() {
        // Closes the database again after the test, so no connection from this test is still open
        // when the next test's application replaces the data directory.
        dropInstance()
        TimeZone.setDefault(zone)
    }

    // AppDatabase.INSTANCE is process-wide; each test has a new application (and data directory)
    private fun dropInstance() {
        // The instance is closed before the field is cleared; once the field is null, the open
        // instance can no longer be reached to close it.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** Now plus [minutes], on a whole minute (alarm times have minute precision). */
    private fun at(minutes: Int): Calendar = Calendar.getInstance().apply {
        // Zeroing seconds and milliseconds makes a stored-and-read time compare exactly. For
        // example, at(90) called at 10:15:42.500 gives 11:45:00.000, and add carries over into the
        // next hour or day.
        add(Calendar.MINUTE, minutes); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * A null days makes a one-shot alarm: the repeat flag is false and the day list is empty. Any
     * list, even an empty one, sets the flag to true. All the other arguments are the same for
     * every alarm built here.
     */
    private fun alarm(time: Calendar, days: List<Int>?, enabled: Boolean = true, label: String = "") =
        AlarmEntity(0, time, 0, 0, days != null, days ?: emptyList(), label, enabled, null, null, 100, true, 0, 5, 3, true, 0)

    /**
     * Polls up to 100 rounds. Each round advances the main looper by 50 ms of virtual time and
     * sleeps 20 ms of real time, so IO threads can post their results.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a result that arrives during the last sleep still
        // passes; if it still fails, the assertion message names the cause.
        assertTrue("not delivered in time", done())
    }

    @Test
    fun alarmSavedAndReadBackWithRepeatDays() = runBlocking {
        val time = at(90)
        val id = alarms.insertAlarm(alarm(time, listOf(2, 4, 6), label = "Gym")).toInt()
        val back = alarms.getAlarmById(id)!!
        assertEquals(listOf(2, 4, 6), back.repeatDays) // Integers, not Gson's Doubles
        assertEquals("Gym", back.label)
        assertEquals(time.timeInMillis, back.time.timeInMillis)
        // Checks that the hour and minute fields agree with the stored Calendar; for 11:45 both
        // sides come to 705.
        assertEquals(time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE), back.timeHour * 60 + back.timeMinute)
        alarms.updateAlarm(AlarmEntity.copy(back, null, false, 2))
        assertFalse(alarms.getAlarmById(id)!!.enabled)
        // a one-shot alarm stores an empty day list, which must read back (the column is NOT NULL)
        val once = alarms.insertAlarm(alarm(time, null)).toInt()
        assertEquals(emptyList<Int>(), alarms.getAlarmById(once)!!.repeatDays)
    }

    @Test
    fun nextAlarmChosenAmongSeveralAndScheduled() = runBlocking {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val scheduler = graph.alarmSchedulerProvider.get() as AlarmScheduler
        val manager = shadowOf(app.getSystemService(AlarmManager::class.java))
        val soon = at(60)
        val later = at(120)
        // This disabled alarm at +30 min is the earliest of the three, so getNextAlarm must skip
        // disabled rows. The weekly alarm at +60 on today's weekday must then win over the
        // one-shot at +120.
        alarms.insertAlarm(alarm(at(30), null, enabled = false))
        val oneShot = alarms.insertAlarm(alarm(later, null)).toInt()
        val weekly = alarms.insertAlarm(alarm(soon, listOf(soon.get(Calendar.DAY_OF_WEEK)))).toInt()
        val next = alarms.getNextAlarm()!!
        assertEquals(weekly, next.id)
        assertEquals(soon.timeInMillis, next.time.timeInMillis)

        scheduler.rescheduleNextAlarm()
        // single() also asserts that exactly one alarm is pending. After the second reschedule the
        // same check shows that the pending alarm was replaced, not added to.
        var set = manager.scheduledAlarms.single()
        assertEquals(soon.timeInMillis, set.triggerAtTime)
        // The alarm's id travels as the "alarmId" int extra of the PendingIntent's intent; a
        // missing extra reads as -1 and fails the comparison.
        assertEquals(weekly, shadowOf(set.operation).savedIntent.getIntExtra("alarmId", -1))

        // switching the weekly alarm off: the reschedule replaces its pending alarm by the one-shot
        alarms.updateAlarm(AlarmEntity.copy(alarms.getAlarmById(weekly)!!, null, false, 2))
        scheduler.rescheduleNextAlarm()
        set = manager.scheduledAlarms.single()
        assertEquals(later.timeInMillis, set.triggerAtTime)
        assertEquals(oneShot, shadowOf(set.operation).savedIntent.getIntExtra("alarmId", -1))
    }

    @Test
    fun nextAlarmMovesPassedTimesToLaterDays() = runBlocking {
        val hourAgo = at(-60)
        val twoHoursAgo = at(-120)
        val day = TimeUnit.DAYS.toMillis(1)
        // Cloned first, so that subtracting a day does not move twoHoursAgo itself.
        val yesterday = (twoHoursAgo.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        // today's weekday has passed (next week), yesterday's weekday comes round in 6 days
        val weekly = alarms.insertAlarm(alarm(twoHoursAgo, listOf(twoHoursAgo.get(Calendar.DAY_OF_WEEK), yesterday.get(Calendar.DAY_OF_WEEK)))).toInt()
        val oneShot = alarms.insertAlarm(alarm(hourAgo, null)).toInt()

        var next = alarms.getNextAlarm()!!
        assertEquals(oneShot, next.id) // passed today: tomorrow
        // A one-shot alarm whose time today has passed comes back at the same time tomorrow. For
        // example, with the clock at 09:00, an 08:00 alarm gives 08:00 the next day, which under
        // UTC is exactly 86_400_000 ms later.
        assertEquals(hourAgo.timeInMillis + day, next.time.timeInMillis)

        // The fetched entity is disabled in place with apply and then written back.
        alarms.updateAlarm(alarms.getAlarmById(oneShot)!!.apply { enabled = false })
        next = alarms.getNextAlarm()!!
        assertEquals(weekly, next.id)
        // Today's weekday passed two hours ago, so it would come round again in 7 days.
        // Yesterday's weekday comes round in 6 days, so it wins, and under UTC that is 6 ×
        // 86_400_000 ms after twoHoursAgo.
        assertEquals(twoHoursAgo.timeInMillis + 6 * day, next.time.timeInMillis)
    }

    @Test
    fun cityAddedFoundAndRemoved() = runBlocking {
        val cities = (graph.cityDaoHolderProvider.get() as CityDaoHolder).cityDao
        cities.insertCity(CityEntity(0, 3, "Paris"))
        assertTrue(cities.checkCityExists("Paris"))
        assertFalse(cities.checkCityExists("Lima"))
        // the world clock's list query
        @Suppress("UNCHECKED_CAST")
        val rows = kotlinx.coroutines.withContext(Dispatchers.IO) {
            // The callable is called directly on Dispatchers.IO with a raw query that has no bind
            // arguments; its untyped result is cast to the row list.
            CityQueryTask(cities, RoomSQLiteQuery.acquire("SELECT * FROM allCity", 0), 1).call()
        } as List<CityEntity>
        // Both the name and the stored arrayPosition (3) must read back.
        assertEquals(listOf("Paris" to 3), rows.map { it.cityName to it.arrayPosition })
        cities.deleteCity(rows[0]) // the world clock's delete, by row
        assertFalse(cities.checkCityExists("Paris"))
        cities.insertCity(CityEntity(0, 5, "Tokyo"))
        cities.deleteCity("Tokyo") // the add-city toggle's delete, by name
        assertFalse(cities.checkCityExists("Tokyo"))
    }

    @Test
    fun timerAndLapStoredAndListed() {
        val laps = (graph.stopWatchRepositoryProvider.get() as StopwatchRepository).dao
        runBlocking(Dispatchers.IO) {
            TimerDaoCallable(timers.dao, TimerEntity(0, 300_000L, 0L, false, 0L, "Tea"), 0).call()
            // The laps go straight through the DAO's insertion adapter; the second lap must end up
            // with the higher id for the id-descending query below to list it first.
            laps.insertionAdapter.insertAndReturnId(StopwatchLap(0, 1_500L, 1_500L))
            laps.insertionAdapter.insertAndReturnId(StopwatchLap(0, 4_000L, 2_500L))
        }
        var listed: List<TimerEntity>? = null
        // loadTimers delivers its result through the callback, not as a return value, so the test
        // waits, pumping the main looper, until the list is set.
        timers.loadTimers { listed = it }
        waitFor { listed != null }
        assertEquals(listOf("Tea"), listed!!.map { it.label })

        // the stopwatch screen's list query: newest lap first
        @Suppress("UNCHECKED_CAST")
        val rows = runBlocking(Dispatchers.IO) {
            StopwatchDaoCallable(laps, RoomSQLiteQuery.acquire("SELECT * FROM stopwatchTable ORDER BY id DESC", 0), 1).call()
        } as List<StopwatchLap>
        // The pairs are consistent with each other: 4_000 accumulated = 1_500 + 2_500 for the
        // second lap.
        assertEquals(listOf(4_000L to 2_500L, 1_500L to 1_500L), rows.map { it.accumulated to it.currentLap })
        assertEquals(2, runBlocking { laps.getStopwatchCount() })
    }

    @Test
    fun finishedTimersLeftOutOfNextTimer() {
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            // ran 90 s before a pause, resumed 60 s ago: its 120 s ended 30 s ago
            TimerDaoCallable(timers.dao, TimerEntity(0, 120_000L, 90_000L, true, now - 60_000L, "rang"), 0).call()
            TimerDaoCallable(timers.dao, TimerEntity(0, 600_000L, 0L, false, 0L, "paused"), 0).call()
            // Started now with an hour to run, so this timer is still running and ends last.
            TimerDaoCallable(timers.dao, TimerEntity(0, 3_600_000L, 0L, true, now, "running"), 0).call()
        }
        var next: TimerEntity? = null
        var nextDone = false
        // Both requests are made before waiting. nextDone tells "delivered null" apart from "not
        // delivered yet", because next may be null when it arrives.
        timers.dispatchNextTimer { next = it; nextDone = true }
        var finished: List<TimerEntity>? = null
        timers.dispatchRunningTimers { finished = it }
        waitFor { nextDone && finished != null }
        assertEquals("running", next?.label) // running before paused, the finished one never
        // Only the timer whose time has run out is listed: 90 s before the pause plus 60 s since
        // resuming makes 150 s, which is at least its 120 s.
        assertEquals(listOf("rang"), finished!!.map { it.label })
    }

    @Test
    fun reopenedDatabaseKeepsItsRows() = runBlocking {
        val id = alarms.insertAlarm(alarm(at(60), listOf(1, 7), label = "weekend")).toInt()
        (graph.appDatabaseProvider.get() as AppDatabase).close()
        AppDatabase.INSTANCE = null
        // a new graph, as at the next process start
        val again = SingletonComponent(ApplicationContextModule(app))
        val back = (again.alarmRepositoryProvider.get() as AlarmDao).getAlarmById(id)!!
        assertEquals("weekend", back.label)
        assertEquals(listOf(1, 7), back.repeatDays)
    }
}
