/*
 * Writes a timer through the same RoomCoroutines.execute path as the delete job. Once that
 * returns, it switches to Main for TimerInsertedNotifier.
 */
package app.alarm

import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timer.work.TimerDaoCallable
import app.timer.work.TimerEntity

class TimerInsertJob(private val source: TimerViewModel, private val timer: TimerEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * As in the other timer jobs, the continuation is accepted and then dropped.
     */
    constructor(source: TimerViewModel, completion: kotlin.coroutines.Continuation<*>?, timer: TimerEntity) : this(source, timer)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = source.repository.dao
        // Differs from TimerDeleteJob only in the last TimerDaoCallable argument; the notifier
        // likewise follows the write.
        RoomCoroutines.execute(dao.database as AppDatabase_Impl, true, TimerDaoCallable(dao, timer, 0))
        withContext(Dispatchers.Main, TimerInsertedNotifier(source))
    }
}
