package app.alarm

import app.observer.AlarmUpdateObserver as ViewModelAlarm
import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The alias keeps the form model apart from the app.alarm AlarmViewModel owner.
 */
class AlarmFormLoadJob(private val owner: AlarmViewModel, private val alarmId: Int, private val onLoaded: Function1<Any?, Unit>):
    suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null continuation
    constructor(owner: AlarmViewModel, alarmId: Int, onLoaded: Function1<Any?, Unit>, completion: kotlin.coroutines.Continuation<*>?) : this(owner, alarmId, onLoaded)


    override suspend fun invoke(scope: CoroutineScope) {
        val storedAlarm = owner.alarmRepository.getAlarmById(alarmId)
        // Falls back to an alarm with default values when none is stored
        val alarm = if (storedAlarm != null) ViewModelAlarm(storedAlarm) else ViewModelAlarm(AlarmEntity())
        withContext(Dispatchers.Main) {
            // Never null here: a missing alarm becomes a default entity.
            onLoaded.invoke(alarm)
        }
    }
}
