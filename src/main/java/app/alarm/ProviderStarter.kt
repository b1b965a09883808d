package app.alarm

import kotlinx.coroutines.CoroutineScope

class ProviderStarter(private val owner: AlarmViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the invoking dispatcher; ItemUpdater invokes it on Main.
        owner.getMainAlarm().rescheduleNextAlarm()
    }
}
