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
                val observer = value as AlarmForm
                val activity = this@AlarmLoadedCallback.activity
                activity.alarmUpdateObserver = observer

                // Snapshot of the loaded alarm: the Calendar is cloned and repeat days copied, so
                // later edits to the live model leave this copy unchanged.
                val alarmEntity = AlarmEntity(
                    observer.id,
                    observer.time.clone() as java.util.Calendar,
                    observer.repeating,
                    ArrayList(observer.repeatDays),
                    observer.label,
                    observer.enabled,
                    observer.ringtone,
                    observer.ringtoneName,
                    observer.volume,
                    observer.vibrate,
                    observer.vibrationPattern,
                    observer.snoozeInterval,
                    observer.maximumSnooze,
                    observer.snoozeEnabled,
                    observer.snoozeCount,
                    0
                )

                activity.pendingAlarmUpdate = AlarmForm(alarmEntity)

                activity.getBinding().backButton.setOnClickListener(
                    MultiActionClickListener(activity, 1)
                )

                activity.getBinding().alarm = activity.alarmUpdateObserver
                activity.getBinding().viewModel = activity.viewModel.value as AlarmViewModel

                // Registering with the activity as owner removes the callback when its lifecycle
                // ends.
                activity.onBackPressedDispatcher.addCallback(activity, activity.onBackPressedCallback)
            }

            else -> {
                val confirmed = value as Boolean
                val activity = this@AlarmLoadedCallback.activity
                // Compares the edited alarm against the snapshot taken on load.
                if (activity.alarmUpdateObserver != activity.pendingAlarmUpdate) {

                    activity.finish()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
