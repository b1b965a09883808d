/*
 * Fetches the alarm for alarmId and passes the stored object, unwrapped, to onLoaded on
 * Dispatchers.Main; invoke returns only after the callback has run.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmLoadJob(private val owner: AlarmViewModel, private val alarmId: Int, private val onLoaded: Function1<Any?, Unit>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // May be null; the callback gets it as it is.
        val alarm = owner.alarmRepository.getAlarmById(alarmId)
        withContext(Dispatchers.Main) {
            // Delivered as returned, null included, on the main dispatcher.
            onLoaded.invoke(alarm)
        }
    }
}
