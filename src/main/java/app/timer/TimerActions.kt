/*
 * Each function loads one timer by id through the receiver's repository DAO, changes its fields in
 * memory and writes the row back. A missing id makes the function return without writing.
 * stopFinishedTimers instead resets all finished timers. The JvmName lets Java call these as
 * TimerActionsKt methods.
 */
@file:JvmName("TimerActionsKt")

package app.timer

import app.timer.work.ResetTimersWork
import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver

// The database step of each timer action that TimerActionReceiver receives; the action's lambda
// then reschedules the next timer and updates the notifications.

/** Pauses a running timer (keeping the time it ran) or starts a paused one. */
suspend fun toggleTimer(receiver: TimerActionReceiver, timerId: Int) {
    val dao = receiver.getTimerRepository().dao
    val timer = dao.getTimerById(timerId) ?: return
    val now = System.currentTimeMillis()
    if (timer.isRunning) {
        // Banks the elapsed run. Example: started at 10 000, paused at 25 000, with 5 000 already
        // run, so runningTime becomes 20 000.
        timer.runningTime += now - timer.startTime
        timer.isRunning = false
    } else {
        timer.startTime = now
        timer.isRunning = true
    }
    dao.update(timer)
}

/** Stops and rewinds every finished timer. */
suspend fun stopFinishedTimers(receiver: TimerActionReceiver, timerId: Int) {
    ResetTimersWork(receiver.getTimerRepository()).reset()
}

/** Gives the timer one more minute. */
suspend fun addOneMinute(receiver: TimerActionReceiver, timerId: Int) {
    val dao = receiver.getTimerRepository().dao
    val timer = dao.getTimerById(timerId) ?: return
    // Extends the total rather than rewinding, so a running timer's end moves 60 000 ms later.
    timer.totalDuration += 60_000L
    dao.update(timer)
}

/** Stops the timer and rewinds it to its full duration. */
suspend fun resetTimer(receiver: TimerActionReceiver, timerId: Int) {
    val dao = receiver.getTimerRepository().dao
    val timer = dao.getTimerById(timerId) ?: return
    timer.runningTime = 0
    timer.isRunning = false
    timer.startTime = 0
    dao.update(timer)
}
