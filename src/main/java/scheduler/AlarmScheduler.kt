/*
 * Schedules and cancels alarm broadcasts to AlarmReceiver through AlarmManager, using each alarm's
 * id as the request code. rescheduleNextAlarm first cancels the main-action broadcast of every
 * stored alarm, then asks the dao for the next alarm and sets a single exact wake-up at its time.
 * Snoozed alarms use a separate action, so only cancelSnoozedAlarm cancels them, and it also
 * dismisses that alarm's notification.
 */
package scheduler

import alarm.AlarmDao
import alarm.AlarmEntity
import alarm.AlarmQueryCallable
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CancellationSignal
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.receiver.alarm.AlarmReceiver
import util.ServiceUtils
import app.alarm.DateFormats
import java.util.Date
import androidx.room.RoomSQLiteQuery
import com.callanix.alarm.timer.db.RoomCoroutines

class AlarmScheduler(
    val context: Context,
    val database: AlarmDao
) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    suspend fun cancelAllAlarms() {
        val queries = database.dao
        // With zero bind arguments, this reads every row of the alarms table, including alarms
        // that were never scheduled.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM alarms", 0)
        val signal = CancellationSignal()
        val callable = AlarmQueryCallable(queries, query, 0)
        @Suppress("UNCHECKED_CAST")
        val activeAlarms = RoomCoroutines.execute(queries.database as AppDatabase_Impl, false, signal, callable) as Iterable<AlarmEntity>
        activeAlarms.forEach { alarm ->
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                action = "com.callanix.alarm.timer.MAIN_ALARM_RECEIVED"
                putExtra("alarmId", alarm.id)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // A PendingIntent is matched by action, component and request code, not by extras.
            // Rebuilding it with the same action and alarm id finds the one that was set, and
            // cancelling an intent that was never set does nothing.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarm.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        }
    }

    fun cancelSnoozedAlarm(alarmEntity: AlarmEntity) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "com.callanix.alarm.timer.SNOOZED_ALARM_RECEIVED"
            putExtra("alarmId", alarmEntity.id)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmEntity.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)

        ServiceUtils.cancelNotification(context, alarmEntity.id)
    }

    suspend fun rescheduleNextAlarm() {
        // Clearing every main alarm first leaves the next alarm as the only main broadcast this
        // class keeps pending.
        cancelAllAlarms()
        val nextAlarm = database.getNextAlarm()

        nextAlarm?.let { alarm ->
            val nextTriggerTime: String = DateFormats.DATE_TIME_FORMAT.format(Date(alarm.time.timeInMillis))
            alarm.toString()
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                action = "com.callanix.alarm.timer.MAIN_ALARM_RECEIVED"
                putExtra("alarmId", alarm.id)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarm.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Before Android 12 (API S), exact alarms need no runtime permission check. If the
            // check returns false, no alarm is set at all.
            val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.canScheduleExactAlarms()
            } else {
                true
            }

            if (canScheduleExactAlarms) {
                // RTC_WAKEUP reads the time as wall-clock milliseconds and wakes the device, and
                // AllowWhileIdle lets the alarm fire during Doze.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarm.time.timeInMillis,
                    pendingIntent
                )
            }
        }
    }
}
