/*
 * Applies an alarm's enabled switch off the main thread, then hands rescheduling to
 * AlarmToggledNotifier on Main. The order is cancel everything, persist the item, then reschedule,
 * so rescheduleNextAlarm runs only after updateAlarm has returned.
 */
package app.alarm

import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmToggleJob(private val owner: AlarmViewModel, private val item: AlarmEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded; only owner and item are kept.
     */
    constructor(owner: AlarmViewModel, item: AlarmEntity, completion: kotlin.coroutines.Continuation<*>?) : this(owner, item)


    override suspend fun invoke(scope: CoroutineScope) {
        // Every alarm is cancelled; disabled items are not rescheduled.
        owner.getAlarmScheduler().cancelAllAlarms()
        if (!item.enabled) {
            // Switched off: the snooze count resets and a pending snooze is cancelled.
            item.currentSnooze = 0
            owner.getAlarmScheduler().cancelSnoozedAlarm(item)
        }
        // Saved whether or not it was scheduled.
        owner.alarmRepository.updateAlarm(item)
        // withContext suspends this job until the notifier has finished on Main.
        withContext(Dispatchers.Main, AlarmToggledNotifier(owner))
    }
}
