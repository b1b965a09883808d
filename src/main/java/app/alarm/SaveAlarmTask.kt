/*
 * Turns the form into a fresh AlarmEntity and writes it on the calling dispatcher. Only after the
 * write does it switch to Main for AlarmSavedNotifier.
 */
package app.alarm

import alarm.AlarmEntity
import app.observer.AlarmForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the alarm being edited: a new alarm (id 0) is inserted; an existing one is updated with
 * its snooze count reset and its pending snooze cancelled. Then, on Main, the next alarm is
 * rescheduled and onSaved receives true (AlarmSavedNotifier).
 */
class SaveAlarmTask(
    private val owner: AlarmViewModel,
    private val form: AlarmForm,
    private val onSaved: Function1<Any?, Unit>
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AlarmViewModel, form: AlarmForm, onSaved: Function1<Any?, Unit>, completion: kotlin.coroutines.Continuation<*>?) :
        this(owner, form, onSaved)

    override suspend fun invoke(scope: CoroutineScope) {
        // The literal zeros are set on every save, whatever the form held. A null label becomes an
        // empty string, and repeatDays is copied into a new ArrayList, so later edits to the
        // form's list do not reach the saved entity.
        val alarm = AlarmEntity(
            form.id, form.time, 0, 0, form.repeating, ArrayList(form.repeatDays), form.label ?: "", form.enabled,
            form.ringtone, form.ringtoneName, form.volume, form.vibrate, form.vibrationPattern,
            form.snoozeInterval, form.maximumSnooze, form.snoozeEnabled, 0
        )
        // For example, a form id of 7 takes the update branch, while 0 inserts a new row.
        if (alarm.id == 0) {
            owner.alarmRepository.insertAlarm(alarm)
        } else {
            // The new entity is used for the cancel; it carries the form's id, so the id
            // identifies the same alarm.
            owner.getAlarmScheduler().cancelSnoozedAlarm(alarm)
            owner.alarmRepository.updateAlarm(alarm)
        }
        withContext(Dispatchers.Main, AlarmSavedNotifier(owner, onSaved))
    }
}
