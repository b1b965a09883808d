package app.alarm

import v1.AlarmViewModel as ViewModelAlarm
import app.activity.tasks.ResultCallbackHolder
import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The alias keeps v1.AlarmViewModel apart from the app.alarm AlarmViewModel owner.
 */
class DefaultItemLoader(private val owner: AlarmViewModel, private val index: Int, private val request: ResultCallbackHolder):
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mainAlarm = owner.alarmRepository.getMainAlarm(index)
        // Falls back to an alarm with default values when none is stored
        val alarm = if (mainAlarm != null) ViewModelAlarm(mainAlarm) else ViewModelAlarm(AlarmEntity())
        withContext(Dispatchers.Main) {
            // Never null here: a missing alarm becomes a default entity.
            request.deliver(alarm)
        }
    }
}
