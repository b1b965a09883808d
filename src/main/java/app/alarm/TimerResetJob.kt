/*
 * Zeroes a timer's running time, marks it stopped and stores it through the repository. Only after
 * the update does it run TimerResetNotifier on Main.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timer.work.TimerEntity

class TimerResetJob(private val source: TimerViewModel, private val timer: TimerEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The middle continuation argument is ignored.
     */
    constructor(source: TimerViewModel, completion: kotlin.coroutines.Continuation<*>?, timer: TimerEntity) : this(source, timer)

    override suspend fun invoke(scope: CoroutineScope) {
        // Clear the timer's state before it is stored again
        timer.runningTime = 0L
        timer.isRunning = false
        // The entity is changed in place, so the caller's object also holds the reset values.
        source.repository.update(timer)
        // The notifier runs on the main dispatcher after the update.
        withContext(Dispatchers.Main, TimerResetNotifier(source))
    }
}
