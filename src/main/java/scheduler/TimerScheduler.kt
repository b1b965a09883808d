/*
 * Holds the context and the AlarmManager that RescheduleTimerBlock reads, and starts that block on
 * the IO dispatcher; schedule and rescheduleAlarms are one entry point under two names.
 */
package scheduler

import android.app.AlarmManager
import android.content.Context
import app.timer.work.TimerEntity
import app.timer.work.TimerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimerScheduler(
    val context: Context,
    val repository: TimerRepository
) {
    /**
     * Fetched once at construction; every reschedule uses it for both the cancel and the new
     * alarm.
     */
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Returns before rescheduling finishes, because RescheduleTimerBlock runs later in its own
     * coroutine.
     */
    fun rescheduleAlarms(timer: TimerEntity?) {
        // Launches the reschedule block in a new coroutine scope on the IO dispatcher
        CoroutineScope(Dispatchers.IO).launch(block = RescheduleTimerBlock(this, timer))
    }

    // The name the timer receivers' callbacks use
    fun schedule(timer: TimerEntity?) = rescheduleAlarms(timer)
}
