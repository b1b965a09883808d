package app.timer.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the timers the dao reports as running at the current time. The list is handed to
 * deliverRunning on Main, and only the delivery switches threads.
 */
class RunningTimersWork(private val repository: TimerRepository, private val callback: (List<TimerEntity>) -> Unit) {
    suspend fun load() {
        val currentTimeMillis = System.currentTimeMillis()
        val runningTimers = repository.dao.getRunningTimers(currentTimeMillis)
        withContext(Dispatchers.Main) {
            deliverRunning(callback, runningTimers)
        }
    }
}
