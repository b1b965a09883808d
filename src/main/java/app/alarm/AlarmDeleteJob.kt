/*
 * Cancels all scheduled alarms and item's snoozed alarm, then runs AlarmTask with the DAO, item
 * and 1 through RoomCoroutines.execute on the DAO's database. Once that write returns, it switches
 * to Main to re-arm the next alarm through AlarmDeletedNotifier.
 */
package app.alarm

import com.callanix.alarm.timer.db.AppDatabase_Impl
import alarm.AlarmTask
import com.callanix.alarm.timer.db.RoomCoroutines
import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmDeleteJob(private val owner: AlarmViewModel, private val item: AlarmEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped; this form exists so callers can pass one.
     */
    constructor(owner: AlarmViewModel, item: AlarmEntity, completion: kotlin.coroutines.Continuation<*>?) : this(owner, item)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.getAlarmScheduler().cancelAllAlarms()
        owner.getAlarmScheduler().cancelSnoozedAlarm(item)
        val dao = owner.alarmRepository.dao
        RoomCoroutines.execute(dao.database as AppDatabase_Impl, true, AlarmTask(dao, item, 1))
        // Refresh runs on Main only after the write returns.
        withContext(Dispatchers.Main, AlarmDeletedNotifier(owner))
    }
}
