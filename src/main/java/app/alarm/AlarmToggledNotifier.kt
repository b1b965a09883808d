/*
 * Second half of an alarm toggle: it asks the scheduler for the next alarm and ignores its scope
 * argument.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope

class AlarmToggledNotifier(private val owner: AlarmViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the invoking dispatcher; AlarmToggleJob invokes it on Main.
        owner.getAlarmScheduler().rescheduleNextAlarm()
    }
}
