/*
 * Holds the coroutine bodies the alarm receivers run. One loads a fired alarm and launches
 * MissedAlarmNotifier, one re-arms the next alarm, two dismiss through dismissAlarm, and one
 * snoozes. They share alarm rows through the receivers' repositories and PendingIntents keyed by
 * alarm id. As a result, a snooze, its notification and its dismiss action all refer to the same
 * id.
 */
package app.alarm

import alarm.AlarmEntity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads.AppHelper
import com.callanix.alarm.timer.R
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver
import com.callanix.alarm.timer.receiver.alarm.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.Continuation

/**
 * A fired alarm: loads it and, on the main thread, runs MissedAlarmNotifier (which stops a ringing
 * alarm that was not answered and tells of it).
 */
class AlarmNotifyCoroutine(
    private val receiver: AlarmReceiver,
    private val alarmId: Int,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An unknown id ends the job without notifying.
        val alarm = receiver.alarmRepository.getAlarmById(alarmId) ?: return
        @Suppress("UNCHECKED_CAST")
        val notifier = MissedAlarmNotifier(receiver, context, alarm, null) as suspend CoroutineScope.() -> Unit
        // The new scope is not tied to the caller's, so invoke returns once the launch is queued
        // and does not wait for the notifier.
        CoroutineScope(Dispatchers.Main).launch(block = notifier)
    }
}

/** A fired alarm: arms the next one. */
class AlarmRescheduleCoroutine(
    private val receiver: AlarmReceiver,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.alarmScheduler.rescheduleNextAlarm()
    }
}

/**
 * Ends an alarm: no snooze left pending, a one-shot alarm is switched off, and the next alarm is
 * armed.
 */
private suspend fun dismissAlarm(receiver: AlarmActionReceiver, alarmId: Int) {
    // A missing alarm returns before anything is cancelled or re-armed.
    val alarm = receiver.getAlarmRepository().getAlarmById(alarmId) ?: return
    alarm.currentSnooze = 0
    // Repeating alarms stay enabled; for them only the snooze count is reset.
    if (!alarm.repeating) {
        alarm.enabled = false
    }
    // The one-shot alarm is saved as disabled before the snooze is cancelled and
    // rescheduleNextAlarm runs.
    receiver.getAlarmRepository().updateAlarm(alarm)
    receiver.alarmScheduler.cancelSnoozedAlarm(alarm)
    receiver.alarmScheduler.rescheduleNextAlarm()
}

/** "Stop" on the ringing alarm. */
class AlarmDismissCoroutine(
    private val receiver: AlarmActionReceiver,
    private val alarmId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same effect as SnoozedAlarmDismissCoroutine, since both call dismissAlarm.
        dismissAlarm(receiver, alarmId)
    }
}

/** "Dismiss" on the "snoozed until" notification: the snoozed ring is cancelled. */
class SnoozedAlarmDismissCoroutine(
    private val receiver: AlarmActionReceiver,
    private val alarmId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dismissAlarm(receiver, alarmId)
    }
}

/**
 * "Snooze": counts the snooze, arms SNOOZED_ALARM_RECEIVED snoozeInterval minutes from now (the
 * same PendingIntent that AlarmScheduler.cancelSnoozedAlarm cancels) and posts a "snoozed until"
 * notification (id = alarm id) whose action dismisses the alarm before it rings again.
 */
class SnoozeAlarmCoroutine(
    private val receiver: AlarmActionReceiver,
    private val alarmId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val alarm = receiver.getAlarmRepository().getAlarmById(alarmId) ?: return
        // The new count is saved before the snooze is armed, and no upper bound is checked here.
        alarm.currentSnooze += 1
        receiver.getAlarmRepository().updateAlarm(alarm)
        val context = receiver.notificationContext.context
        // 60_000L makes the product a Long; with a snoozeInterval of 5, triggerAt is now plus
        // 300000 ms.
        val triggerAt = System.currentTimeMillis() + alarm.snoozeInterval * 60_000L
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "com.callanix.alarm.timer.SNOOZED_ALARM_RECEIVED"
            putExtra("alarmId", alarm.id)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code alarm.id, with the same action and target, makes this PendingIntent equal
        // to the one from an earlier snooze. FLAG_UPDATE_CURRENT therefore reuses it, and
        // setExactAndAllowWhileIdle replaces the earlier trigger.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = receiver.alarmScheduler.alarmManager
        // On Android 12 and later without exact-alarm permission nothing is armed, but the count
        // is already saved and the notification is still posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
        postSnoozedNotification(context, alarm, triggerAt)
    }

    private fun postSnoozedNotification(context: Context, alarm: AlarmEntity, triggerAt: Long) {
        // Without POST_NOTIFICATIONS on Android 13 and later the notification is skipped, while
        // anything armed above stays armed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            AppHelper.getPermissionStatus(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not recreate it, so this can run on
            // every snooze.
            val channel = NotificationChannel(
                SNOOZED_ALARM_CHANNEL_ID,
                context.getString(R.string.app_name) + " Snooze Channel",
                NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }
        val dismissIntent = Intent(context, AlarmActionReceiver::class.java).apply {
            action = "com.callanix.alarm.timer.ACTION_ALARM_DISMISSED_BEFORE_SNOOZE_RINGS"
            putExtra("alarmId", alarm.id)
        }
        // Uses the same request code, alarm.id, but a different target and action, so it does not
        // replace the snooze PendingIntent.
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance().apply { timeInMillis = triggerAt }
        // Formatted with the user's timePattern, in the default time zone of Calendar.getInstance.
        val time = DateFormat.format(receiver.notificationContext.prefs.timePattern, calendar)
        val title = if (alarm.label.isEmpty()) context.getString(R.string.alarm) else alarm.label
        // Ongoing keeps the user from swiping it away, and silent keeps it from making sound.
        val notification = NotificationCompat.Builder(context, SNOOZED_ALARM_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_alarm)
            .setContentTitle(title)
            .setContentText("Snoozed until $time")
            .setOngoing(true)
            .setSilent(true)
            .addAction(2131230939, "Dismiss", dismissPendingIntent)
            .build()
        // Posting under alarm.id replaces the notification of an earlier snooze of the same alarm.
        manager.notify(alarm.id, notification)
    }

    companion object {
        const val SNOOZED_ALARM_CHANNEL_ID = "com.callanix.alarm.timer.SNOOZED_ALARM_CHANNEL_ID"
    }
}
