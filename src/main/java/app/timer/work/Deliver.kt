/*
 * Five one-line helpers that pass a loaded timer or list straight to the given callback and return
 * its Unit; they do no thread switching of their own.
 */
package app.timer.work

// Each hands a loaded value to its callback (on the dispatcher of the caller, Main in the works).
fun deliverExpired(callback: (TimerEntity?) -> Unit, timer: TimerEntity?) = callback(timer)

fun deliverNext(callback: (TimerEntity?) -> Unit, timer: TimerEntity?) = callback(timer)

fun deliverLookup(callback: (TimerEntity?) -> Unit, timer: TimerEntity?) = callback(timer)

fun deliverRunning(callback: (List<TimerEntity>) -> Unit, timers: List<TimerEntity>) = callback(timers)

fun deliverList(callback: (List<TimerEntity>) -> Unit, timers: List<TimerEntity>) = callback(timers)
