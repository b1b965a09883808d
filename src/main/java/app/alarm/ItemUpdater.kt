package app.alarm

import com.callanix.alarm.timer.db.AppDatabase_Impl
import alarm.AlarmDaoCallable
import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemUpdater(private val owner: AlarmViewModel, private val item: AlarmEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cancelScheduler = owner.getCancelScheduler()
        // Cancel first so the schedule set next is not wiped out.
        cancelScheduler.cancelAll()
        val cancelScheduler1 = owner.getCancelScheduler()
        cancelScheduler1.schedule(item)
        val dao = owner.alarmRepository.dao
        // Scheduling precedes the write, so a failed write leaves the new schedule in place.
        w0.h_2.c(dao.db as AppDatabase_Impl, AlarmDaoCallable(dao, item, 1))
        // Refresh runs on Main only after the write returns.
        withContext(Dispatchers.Main, ProviderStarter(owner))
    }
}
