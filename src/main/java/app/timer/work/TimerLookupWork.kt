package app.timer.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimerLookupWork(private val repository: TimerRepository, private val callback: (TimerEntity?) -> Unit) {
    /**
     * Looks up the running timer that finishes next after now and hands it, possibly null, to the
     * callback on Main.
     */
    suspend fun lookup() {
        val currentTimeMillis = System.currentTimeMillis()
        val nextTimer = repository.dao.getNextFinishingTimer(currentTimeMillis)
        withContext(Dispatchers.Main) {
            deliverLookup(callback, nextTimer)
        }
    }
}
