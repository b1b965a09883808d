package app.alarm

import app.activity.tasks.StopwatchListCallbackHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemLoader(private val owner: AlarmViewModel, private val index: Int, private val settings: StopwatchListCallbackHolder) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // May be null; DefaultItemLoader checks for this.
        val mainAlarm = owner.alarmRepository.getMainAlarm(index)
        withContext(Dispatchers.Main) {
            // Delivered as returned, null included, on the main dispatcher.
            settings.deliver(mainAlarm)
        }
    }
}
