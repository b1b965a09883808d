/*
 * Re-arms the next alarm through the owner's scheduler and does no other work.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope

class AlarmDeletedNotifier(private val owner: AlarmViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the invoking dispatcher; AlarmDeleteJob invokes it on Main.
        owner.getAlarmScheduler().rescheduleNextAlarm()
    }
}
