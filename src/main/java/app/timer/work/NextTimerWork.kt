package app.timer.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Picks one timer and passes it, possibly null, to deliverNext on Main. A running timer is always
 * preferred; a paused one is used only if none is running.
 */
class NextTimerWork(
    private val repository: TimerRepository,
    private val tickCallback: (TimerEntity?) -> Unit
) {
    suspend fun next() {
        val currentTimeMillis = System.currentTimeMillis()
        val timers = repository.dao.getTimers(currentTimeMillis)
        val runningTimers = timers.filter { it.isRunning }
        val pausedTimers = timers.filter { !it.isRunning }

        var selectedTimer: TimerEntity? = null

        // 1. Prioritize running timers
        if (runningTimers.isNotEmpty()) {
            selectedTimer = runningTimers.minByOrNull {
                // Elapsed time is runningTime plus time since startTime. Example: totalDuration
                // 60000, started 10000 ms ago and runningTime 5000 give 45000 remaining.
                val totalRemaining = it.totalDuration - (System.currentTimeMillis() - it.startTime + it.runningTime)
                totalRemaining
            }
        }

        // 2. If no running timer, check paused ones
        if (selectedTimer == null && pausedTimers.isNotEmpty()) {
            selectedTimer = pausedTimers.minByOrNull {
                // A paused timer's remaining time excludes any live interval. Example: 60000 -
                // 20000 = 40000.
                val totalRemaining = it.totalDuration - it.runningTime
                totalRemaining
            }
        }

        withContext(Dispatchers.Main) {
            deliverNext(tickCallback, selectedTimer)
        }
    }
}
