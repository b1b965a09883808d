/*
 * Gives the timers screen its repository and context, plus one follow-up step for timer writes.
 * refreshTimers asks the repository for the next timer and, in its callback, reschedules alarms
 * for that timer and then refreshes the notifier. timerScheduler and timerNotifier are
 * dereferenced with !!, so both must be set before that callback runs, or it throws
 * NullPointerException.
 */
package app.alarm

import android.content.Context
import androidx.lifecycle.ViewModel
import app.notification.TimerNotifier
import app.timer.work.TimerRepository
import scheduler.TimerScheduler

/**
 * The timers screen's view model. The notifier and the scheduler are set by the provider after
 * construction.
 */
class TimerViewModel(@JvmField val context: Context, @JvmField val repository: TimerRepository) : ViewModel() {
    @JvmField var timerNotifier: TimerNotifier? = null
    @JvmField var timerScheduler: TimerScheduler? = null

    // After a timer write: set the alarm of the next timer and refresh the running-timer
    // notification
    fun refreshTimers() {
        repository.dispatchNextTimer { timer ->
            timerScheduler!!.rescheduleAlarms(timer)
            timerNotifier!!.refresh()
        }
    }
}
