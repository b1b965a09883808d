/*
 * Fetches the alarm with alarmId from the owner's repository, wraps it or a new AlarmEntity in an
 * AlarmForm, and hands the form to onLoaded on Dispatchers.Main.
 */
package app.alarm

import app.observer.AlarmForm
import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the alarm to edit by id and hands it to request as an AlarmForm, on the main thread.
 */
class AlarmFormLoadJob(private val owner: AlarmViewModel, private val alarmId: Int, private val onLoaded: Function1<Any?, Unit>):
    suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null continuation
    constructor(owner: AlarmViewModel, alarmId: Int, onLoaded: Function1<Any?, Unit>, completion: kotlin.coroutines.Continuation<*>?) : this(owner, alarmId, onLoaded)


    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup runs on whatever dispatcher invoked this job.
        val storedAlarm = owner.alarmRepository.getAlarmById(alarmId)
        // Falls back to an alarm with default values when none is stored
        val alarm = if (storedAlarm != null) AlarmForm(storedAlarm) else AlarmForm(AlarmEntity())
        // withContext suspends until onLoaded returns, so invoke ends only after the form is
        // delivered.
        withContext(Dispatchers.Main) {
            // Never null here: a missing alarm becomes a default entity.
            onLoaded.invoke(alarm)
        }
    }
}
