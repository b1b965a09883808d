package app.timer.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimerLookupWork(private val repository: TimerRepository, private val callback: (TimerEntity?) -> Unit) {
    /**
     * Looks up the query candidate as of the current time and hands it, possibly null, to the
     * callback on Main.
     */
    suspend fun lookup() {
        val currentTimeMillis = System.currentTimeMillis()
        val queryCandidate = repository.dao.getQueryCandidate(currentTimeMillis)
        withContext(Dispatchers.Main) {
            deliverLookup(callback, queryCandidate)
        }
    }
}
