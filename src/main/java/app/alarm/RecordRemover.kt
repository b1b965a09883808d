package app.alarm

import com.callanix.alarm.timer.db.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timer.work.TimerDaoCallable
import app.timer.work.TimerEntity

class RecordRemover(private val source: RecordStore, private val timer: TimerEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = source.repository.dao
        // Differs from RecordSaver only in the last TimerDaoCallable argument; the notifier
        // likewise follows the write.
        w0.h_2.c(dao.db as AppDatabase_Impl, TimerDaoCallable(dao, timer, 0))
        withContext(Dispatchers.Main, RecordRemovedNotifier(source))
    }
}
