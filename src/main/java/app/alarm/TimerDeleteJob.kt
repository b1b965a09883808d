/*
 * Deletes a timer through Room on the coroutine's current dispatcher, then runs
 * TimerDeletedNotifier on Main. The DAO callable gets the DAO, the timer and 1 as its last
 * argument.
 */
package app.alarm

import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timer.work.TimerDaoCallable
import app.timer.work.TimerEntity

class TimerDeleteJob(private val source: TimerViewModel, private val timer: TimerEntity):
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation sits between source and timer in this signature and is discarded.
     */
    constructor(source: TimerViewModel, completion: kotlin.coroutines.Continuation<*>?, timer: TimerEntity) : this(source, timer)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = source.repository.dao
        // The cast throws ClassCastException if the database is any other type.
        RoomCoroutines.execute(dao.database as AppDatabase_Impl, true, TimerDaoCallable(dao, timer, 1))
        // The notifier runs on the main dispatcher only after the call above returns.
        withContext(Dispatchers.Main, TimerDeletedNotifier(source))
    }
}
