package scheduler

import android.app.AlarmManager
import android.content.Context
import app.dispatch.D_2
import app.dispatch.w_2
import app.timer.work.TimerEntity
import timer.TimerRepository

class AlarmController(
    val context: Context,
    val repository: TimerRepository
) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Returns before rescheduling finishes, because RescheduleTimerBlock runs later in its own
     * coroutine.
     */
    fun rescheduleAlarms(timer: TimerEntity) {
        // Launches the reschedule block in a new coroutine scope on the D_2.b dispatcher
        w_2.l(
            w_2.a(D_2.b), null, 0,
            RescheduleTimerBlock(this, timer, null), 3
        )
    }
}
