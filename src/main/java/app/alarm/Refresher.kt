package app.alarm

import kotlinx.coroutines.CoroutineScope

class Refresher(private val owner: AlarmViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the invoking dispatcher; ItemReactivator invokes it on Main.
        owner.getMainAlarm().rescheduleNextAlarm()
    }
}
