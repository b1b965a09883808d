package app.activity.tasks

import com.callanix.alarm.timer.activity.MainActivity

/**
 * Delegates to the activity's main alarm and suspends while it reschedules.
 */
suspend fun rescheduleMainAlarm(activity: MainActivity) {
    activity.mainAlarm.rescheduleNextAlarm()
}
