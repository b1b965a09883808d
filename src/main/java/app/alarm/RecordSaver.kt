package app.alarm

import com.callanix.alarm.timer.db.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timer.work.TimerDaoCallable
import app.timer.work.TimerEntity

class RecordSaver(private val source: RecordStore, private val timer: TimerEntity):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = source.repository.dao
        // The cast throws ClassCastException if the database is any other type.
        w0.h_2.c(dao.db as AppDatabase_Impl, TimerDaoCallable(dao, timer, 1))
        // The notifier runs on the main dispatcher only after the call above returns.
        withContext(Dispatchers.Main, RecordSavedNotifier(source))
    }
}
