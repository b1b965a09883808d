/*
 * Three suspend lambdas with the same body: each ignores the scope and calls refreshTimers on its
 * view model. An insert, a delete or a reset is therefore followed by the same alarm rescheduling
 * and notification refresh, and only the type tells the three apart.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope

// Run on Main after a timer was inserted (TimerInsertJob), deleted (TimerDeleteJob) or reset
// (TimerResetJob).
class TimerInsertedNotifier(private val source: TimerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.refreshTimers()
}

class TimerDeletedNotifier(private val source: TimerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.refreshTimers()
}

class TimerResetNotifier(private val source: TimerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.refreshTimers()
}
