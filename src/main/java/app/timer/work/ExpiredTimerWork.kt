package app.timer.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExpiredTimerWork(
    private val repository: TimerRepository,
    private val callback: (TimerEntity?) -> Unit
) {
    /**
     * Only the delivery runs on Main; the dao query runs in the caller's context.
     */
    suspend fun expired() {
        val now = System.currentTimeMillis()
        val expiredTimer = repository.dao.getExpiredTimer(now)
        withContext(Dispatchers.Main) {
            // let merely passes the value through, so a null result is still delivered.
            expiredTimer.let {
                deliverExpired(callback, it)
            }
        }
    }
}
