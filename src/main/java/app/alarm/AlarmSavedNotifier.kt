/*
 * Re-arms the next alarm through the owner's scheduler, then calls callback, so the callback runs
 * only after rescheduling has returned.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope

class AlarmSavedNotifier(private val owner: AlarmViewModel, private val callback: Function1<Any?, Unit>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.getAlarmScheduler().rescheduleNextAlarm()
        // Always delivers true; no failure value is ever passed.
        callback.invoke(true)

    }
}
