/*
 * Keeps at most one wake-up alarm for all timers. It always cancels the shared broadcast first,
 * then arms it again only for a running timer, at that timer's end time. Each run therefore
 * replaces whatever the previous run set.
 */
package scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.timer.work.TimerEntity
import com.callanix.alarm.timer.receiver.timer.TimerReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the one timer alarm for the given timer (the next to finish): a TIMER_ALARM_RECEIVED
 * broadcast at its end time. With no timer, or a paused one, the pending alarm is cancelled.
 */
class RescheduleTimerBlock(private val controller: TimerScheduler, private val timer: TimerEntity?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = controller.context
        val intent = Intent(context, TimerReceiver::class.java).apply {
            action = "com.callanix.alarm.timer.TIMER_ALARM_RECEIVED"
            // Extras are not part of PendingIntent matching, so FLAG_UPDATE_CURRENT below writes
            // this timerId into the one shared intent.
            if (timer != null) putExtra("timerId", timer.id)
        }
        // One request code for every timer, so the pending alarm is replaced or cancelled
        // whichever timer it was set for.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        controller.alarmManager.cancel(pendingIntent)
        if (timer == null || !timer.isRunning) return
        // Wall-clock milliseconds, as RTC_WAKEUP expects; e.g. startTime 10000, totalDuration
        // 60000 and runningTime 5000 give 65000.
        val endTime = timer.startTime + timer.totalDuration - timer.runningTime
        // From Android 12 (S), exact alarms need a permission the user can withhold. Without it,
        // the inexact call below is used, which may fire late.
        val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            controller.alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
        if (canScheduleExactAlarms) {
            controller.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endTime, pendingIntent)
        } else {
            controller.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endTime, pendingIntent)
        }
    }
}
