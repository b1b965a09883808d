package app.alarm

import app.observer.AlarmForm
import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the alarm to edit by id and hands it to request as an AlarmForm, on the main thread.
 */
class DefaultItemLoader(private val owner: AlarmViewModel, private val index: Int, private val request: Function1<Any?, Unit>):
    suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null continuation
    constructor(owner: AlarmViewModel, index: Int, request: Function1<Any?, Unit>, completion: kotlin.coroutines.Continuation<*>?) : this(owner, index, request)


    override suspend fun invoke(scope: CoroutineScope) {
        val mainAlarm = owner.alarmRepository.getAlarmById(index)
        // Falls back to an alarm with default values when none is stored
        val alarm = if (mainAlarm != null) AlarmForm(mainAlarm) else AlarmForm(AlarmEntity())
        withContext(Dispatchers.Main) {
            // Never null here: a missing alarm becomes a default entity.
            request.invoke(alarm)
        }
    }
}
