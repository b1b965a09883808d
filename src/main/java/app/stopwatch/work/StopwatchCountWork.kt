/*
 * Reads the stored stopwatch count, adds one, and passes that number with the callback to
 * deliverStopwatch on Main.
 */
package app.stopwatch.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopwatchCountWork(
    private val repository: StopwatchRepository,
    private val callback: (Int) -> Unit
) {

    suspend fun count() {
        val count = repository.dao.getStopwatchCount() + 1
        withContext(Dispatchers.Main) {
            deliverStopwatch(callback, count)
        }
    }
}
