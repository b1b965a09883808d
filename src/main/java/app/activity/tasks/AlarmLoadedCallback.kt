/*
 * Callback for AlarmUpdateActivity with two roles, chosen by param. With 0 it receives the loaded
 * AlarmForm and stores it as the live form. It then keeps a separate copy as pendingAlarmUpdate,
 * wires the back button and the binding, and registers the back-press callback. With any other
 * value it receives a Boolean and finishes the screen. The second role reads both fields that the
 * first role sets.
 */
package app.activity.tasks

import app.observer.AlarmForm
import app.alarm.AlarmViewModel
import alarm.AlarmEntity
import com.callanix.alarm.timer.activity.AlarmUpdateActivity

/**
 * param 0 binds a loaded AlarmForm; any other value handles a Boolean result.
 */
class AlarmLoadedCallback(
    private val activity: AlarmUpdateActivity,
    private val param: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (param) {
            0 -> {
                // The cast throws if a param 0 callback gets anything but an AlarmForm, null
                // included.
                val form = value as AlarmForm
                val activity = this@AlarmLoadedCallback.activity
                activity.alarmForm = form

                // Snapshot of the loaded alarm: the Calendar is cloned and repeat days copied, so
                // later edits to the live model leave this copy unchanged.
                val alarmEntity = AlarmEntity(
                    form.id,
                    form.time.clone() as java.util.Calendar,
                    form.repeating,
                    ArrayList(form.repeatDays),
                    form.label,
                    form.enabled,
                    form.ringtone,
                    form.ringtoneName,
                    form.volume,
                    form.vibrate,
                    form.vibrationPattern,
                    form.snoozeInterval,
                    form.maximumSnooze,
                    form.snoozeEnabled,
                    form.snoozeCount,
                    0
                )

                // Wrapping the copy in its own AlarmForm gives pendingAlarmUpdate an object
                // separate from alarmForm.
                activity.pendingAlarmUpdate = AlarmForm(alarmEntity)

                activity.getBinding().backButton.setOnClickListener(
                    MultiActionClickListener(activity, 1)
                )

                activity.getBinding().alarm = activity.alarmForm
                // viewModel is read through .value and cast, so it must already hold an
                // AlarmViewModel here.
                activity.getBinding().viewModel = activity.viewModel.value as AlarmViewModel

                // Registering with the activity as owner removes the callback when its lifecycle
                // ends.
                activity.onBackPressedDispatcher.addCallback(activity, activity.onBackPressedCallback)
            }

            else -> {
                // The cast throws for null or for a value that is not a Boolean.
                val confirmed = value as Boolean
                val activity = this@AlarmLoadedCallback.activity
                // Compares the edited alarm against the snapshot taken on load.
                if (activity.alarmForm != activity.pendingAlarmUpdate) {

                    activity.finish()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
