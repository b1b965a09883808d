package app.activity.tasks

import app.observer.AlarmUpdateObserver as AlarmViewModel
import app.alarm.AlarmViewModel as AlarmPrefsViewModel
import alarm.AlarmEntity
import com.callanix.alarm.timer.activity.AlarmUpdateActivity

/**
 * param 0 binds a loaded AlarmViewModel; any other value handles a Boolean result.
 */
class AlarmLoadedCallback(
    private val activity: AlarmUpdateActivity,
    private val param: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (param) {
            0 -> {
                val viewModel = value as AlarmViewModel
                val activity = this@AlarmLoadedCallback.activity
                activity.alarmUpdateObserver = viewModel

                // Snapshot of the loaded alarm: the Calendar is cloned and repeat days copied, so
                // later edits to the live model leave this copy unchanged.
                val alarmEntity = AlarmEntity(
                    viewModel.id,
                    viewModel.time.clone() as java.util.Calendar,
                    viewModel.repeating,
                    ArrayList(viewModel.repeatDays),
                    viewModel.label,
                    viewModel.enabled,
                    viewModel.ringtone,
                    viewModel.ringtoneName,
                    viewModel.volume,
                    viewModel.vibrate,
                    viewModel.vibrationPattern,
                    viewModel.snoozeInterval,
                    viewModel.maximumSnooze,
                    viewModel.snoozeEnabled,
                    viewModel.snoozeCount,
                    0
                )

                activity.pendingAlarmUpdate = AlarmViewModel(alarmEntity)

                activity.getBinding().deleteButton.setOnClickListener(
                    MultiActionClickListener(activity, 1)
                )

                activity.getBinding().alarm = activity.alarmUpdateObserver
                activity.getBinding().viewModel = activity.viewModel.value as AlarmPrefsViewModel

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
