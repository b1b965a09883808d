/*
 * A suspend lambda that writes the given timer through the view model's repository. The
 * three-argument constructor takes a continuation but keeps only the view model and the timer.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope
import app.timer.work.TimerEntity

class TimerUpdateJob(private val source: TimerViewModel, private val timer: TimerEntity) :
    suspend (CoroutineScope) -> Unit {
    constructor(source: TimerViewModel, completion: kotlin.coroutines.Continuation<*>?, timer: TimerEntity) : this(source, timer)

    override suspend fun invoke(scope: CoroutineScope) {
        // Stores the entity as given; nothing is changed and no notifier runs.
        source.repository.update(timer)
    }
}
