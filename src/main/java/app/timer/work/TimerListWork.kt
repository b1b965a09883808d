package app.timer.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the dao's timers for the current wall-clock time. The query runs in the caller's
 * context, and the list is then passed to deliverList on Main.
 */
class TimerListWork(
    private val repository: TimerRepository,
    private val callback: (List<TimerEntity>) -> Unit
) {
    suspend fun load() {
        val currentTimeMillis = System.currentTimeMillis()
        val timers = repository.dao.getTimers(currentTimeMillis)
        withContext(Dispatchers.Main) {
            deliverList(callback, timers)
        }
    }
}
