/*
 * Fetches the timers the dao reports as running now and clears their isRunning flag, runningTime
 * and startTime. All changed timers are then written back in one updateTimers call.
 */
package app.timer.work

class ResetTimersWork(
    private val repository: TimerRepository
) {
    suspend fun reset() {
        val timerDao = repository.dao
        val now = System.currentTimeMillis()
        val runningTimers = timerDao.getRunningTimers(now)
        runningTimers.forEach { timer ->
            timer.toString() // the string form is built and discarded
        }
        runningTimers.forEach { timer ->
            timer.isRunning = false
            timer.runningTime = 0
            timer.startTime = 0
        }
        timerDao.updateTimers(runningTimers)
    }
}
