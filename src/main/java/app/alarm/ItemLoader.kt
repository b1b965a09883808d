package app.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemLoader(private val owner: AlarmViewModel, private val index: Int, private val settings: Function1<Any?, Unit>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // May be null; DefaultItemLoader checks for this.
        val mainAlarm = owner.alarmRepository.getAlarmById(index)
        withContext(Dispatchers.Main) {
            // Delivered as returned, null included, on the main dispatcher.
            settings.invoke(mainAlarm)
        }
    }
}
