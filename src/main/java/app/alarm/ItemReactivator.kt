package app.alarm

import alarm.AlarmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemReactivator(private val owner: AlarmViewModel, private val item: AlarmEntity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every alarm is cancelled; disabled items are not rescheduled.
        owner.getCancelScheduler().cancelAll()
        if (!item.isDisabled) {
            // Snooze count resets only for enabled items.
            item.snoozeCount = 0
            owner.getCancelScheduler().schedule(item)
        }
        // Saved whether or not it was scheduled.
        owner.alarmRepository.updateAlarm(item)
        withContext(Dispatchers.Main, Refresher(owner))
    }
}
