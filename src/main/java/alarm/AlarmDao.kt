/*
 * Wraps AlarmDaoImpl. Lookup, update and insert are passed straight through. getNextAlarm loads
 * every alarm and works out which enabled one fires soonest after now. It returns that alarm
 * rebuilt through AlarmEntity.copy with the computed fire time, or null if none qualifies.
 */
package alarm

import app.alarm.DateFormats
import java.util.Calendar
import java.util.Date

class AlarmDao(@JvmField val dao: AlarmDaoImpl) {
    suspend fun getAlarmById(alarmId: Int): AlarmEntity? {
        return dao.getAlarmById(alarmId)
    }

    suspend fun getNextAlarm(): AlarmEntity? {
        // Disabled alarms are dropped before any time is computed, so they can never be chosen.
        val alarms = dao.getAllAlarms().filter { it.enabled }
        val now = Calendar.getInstance()
        val currentTimeStr = DateFormats.DATE_TIME_FORMAT.format(Date(Calendar.getInstance().timeInMillis))
        var nextAlarm: AlarmEntity? = null
        // Starting at Long.MAX_VALUE makes the first positive diff always win, and minDiff - 1
        // cannot overflow.
        var minDiff = Long.MAX_VALUE
        for (alarm in alarms) {
            if (alarm.repeating) {
                for (day in alarm.repeatDays) {
                    // Starts from today's date, keeps the alarm's hour and minute, and moves to
                    // the given weekday within the calendar's current week.
                    val alarmTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, alarm.time.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, alarm.time.get(Calendar.MINUTE))
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        set(Calendar.DAY_OF_WEEK, day)
                        // Example: now is Wednesday 10:00 and the alarm is Monday 09:00. This
                        // week's Monday is before now, so one week is added and the next Monday
                        // 09:00 is used.
                        if (before(now)) add(Calendar.WEEK_OF_YEAR, 1)
                    }
                    val diff = alarmTime.timeInMillis - now.timeInMillis
                    // A diff of 0, meaning exactly now, is skipped. On equal diffs the
                    // earlier-seen candidate stays because the range excludes minDiff.
                    if (diff in 1..(minDiff - 1)) {
                        minDiff = diff
                        nextAlarm = AlarmEntity.copy(alarm, alarmTime, false, 0x80)
                    }
                }
            } else {
                var alarmTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, alarm.time.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, alarm.time.get(Calendar.MINUTE))
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // For a one-shot alarm, a time already passed today moves to tomorrow. For
                // example, 07:00 checked at 08:00 becomes tomorrow 07:00.
                if (alarmTime.before(now)) {
                    alarmTime.add(Calendar.DAY_OF_YEAR, 1)
                }
                val diff = alarmTime.timeInMillis - now.timeInMillis
                if (diff in 1..(minDiff - 1)) {
                    minDiff = diff
                    nextAlarm = AlarmEntity.copy(alarm, alarmTime, false, 0x80)
                }
            }
        }
        return nextAlarm
    }
    suspend fun updateAlarm(alarm: AlarmEntity) {
        dao.updateAlarm(alarm)
    }

    suspend fun insertAlarm(alarm: AlarmEntity): Long {
        return dao.insertAlarm(alarm)
    }
}
