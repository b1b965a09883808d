/*
 * Builds Room queries over the timers table and runs them through RoomCoroutines.execute. Writes
 * go through TimerDaoCallable or the update adapter with true as the second argument. Reads bind
 * the current time or an id as parameter 1 and go through list or first with false. Every time
 * query compares the same expression, startTime + totalDuration - runningTime, against now, so the
 * query results follow TimerEntity's end-time rule.
 */
package app.timer.work

import adapters.TableInsertionAdapter
import alarm.TableWriteAdapter
import androidx.room.RoomSQLiteQuery
import app.common.QueryCallable
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import java.util.concurrent.Callable

/**
 * The Room DAO of the timers table. A running timer ends at startTime + totalDuration -
 * runningTime; "finished" below means that end is not after now.
 */
class TimerDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertionAdapter = TableInsertionAdapter(database, 10)
    @JvmField val deleteAdapter = TableWriteAdapter(database, 4)
    @JvmField val updateAdapter = TableWriteAdapter(database, 5)

    suspend fun update(timer: TimerEntity) {
        RoomCoroutines.execute(database, true, TimerDaoCallable(this, timer, 2))
    }

    suspend fun updateTimers(timers: List<TimerEntity>) {
        // Updates every row in one call, unlike update, which wraps a single row in
        // TimerDaoCallable with kind 2.
        RoomCoroutines.execute(database, true, Callable { updateAdapter.handleMultiple(timers) })
    }

    // The timers not finished by now: paused ones and running ones that end after now
    suspend fun getTimers(now: Long): List<TimerEntity> {
        // Example with now 100 000: a paused timer always matches. A running one started at 40 000
        // with duration 90 000 and runningTime 20 000 ends at 110 000, which is greater than now,
        // so it also matches.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE isRunning = 0 OR startTime + totalDuration - runningTime > ?", 1)
        query.bindLong(1, now)
        return list(query)
    }

    // The running timers that have finished by now (still ringing)
    suspend fun getRunningTimers(now: Long): List<TimerEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE isRunning = 1 AND startTime + totalDuration - runningTime <= ?", 1)
        query.bindLong(1, now)
        return list(query)
    }

    // The first of the finished running timers
    suspend fun getExpiredTimer(now: Long): TimerEntity? {
        // Ordered by end time, so the timer that finished earliest comes first; an end exactly
        // equal to now counts as finished.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE isRunning = 1 AND startTime + totalDuration - runningTime <= ? ORDER BY startTime + totalDuration - runningTime LIMIT 1", 1)
        query.bindLong(1, now)
        return first(query)
    }

    // The running timer that finishes next after now
    suspend fun getNextFinishingTimer(now: Long): TimerEntity? {
        // Strictly after now, so this query and getExpiredTimer never return the same row for one
        // value of now.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE isRunning = 1 AND startTime + totalDuration - runningTime > ? ORDER BY startTime + totalDuration - runningTime LIMIT 1", 1)
        query.bindLong(1, now)
        return first(query)
    }

    suspend fun getTimerById(id: Int): TimerEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE id = ?", 1)
        query.bindLong(1, id.toLong())
        return first(query)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun list(query: RoomSQLiteQuery): List<TimerEntity> =
        RoomCoroutines.execute(database, false, null, QueryCallable(this, 14, query)) as List<TimerEntity>

    private suspend fun first(query: RoomSQLiteQuery): TimerEntity? =
        RoomCoroutines.execute(database, false, null, QueryCallable(this, 15, query)) as TimerEntity?
}
