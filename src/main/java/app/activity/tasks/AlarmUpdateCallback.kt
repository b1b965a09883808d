package app.activity.tasks

import viewmodel.AlarmViewModel
import alarm.AlarmEntity
import com.callanix.alarm.timer.activity.AlarmUpdateActivity

/**
 * param 0 binds a loaded AlarmViewModel; any other value handles a Boolean result.
 */
class AlarmUpdateCallback(
    private val activity: AlarmUpdateActivity,
    private val param: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (param) {
            0 -> {
                val viewModel = value as AlarmViewModel
                val activity = this@AlarmUpdateCallback.activity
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
                    viewModel.snoozeInterval,
                    viewModel.maximumSnooze,
                    viewModel.snoozeCount,
                    viewModel.snoozeEnabled
                )

                activity.oldAlarmUpdateObserver = AlarmViewModel(alarmEntity)

                activity.binding.deleteButton.setOnClickListener(
                    MultiActionClickListener(activity, 1)
                )

                activity.binding.alarm = activity.alarmUpdateObserver
                activity.binding.viewModel = activity.viewModel

                // Registering with the activity as owner removes the callback when its lifecycle
                // ends.
                activity.onBackPressedDispatcher.addCallback(activity, activity.onBackPressedCallback)
            }

            else -> {
                val confirmed = value as Boolean
                val activity = this@AlarmUpdateCallback.activity
                // Compares the edited alarm against the snapshot taken on load.
                if (activity.alarmUpdateObserver != activity.oldAlarmUpdateObserver) {

                    activity.finish()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
