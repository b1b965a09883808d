package app.activity.tasks

import com.callanix.alarm.timer.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to the activity's main alarm and suspends while it reschedules.
 */
suspend fun rescheduleMainAlarm(activity: MainActivity) {
    activity.alarmScheduler.rescheduleNextAlarm()
}

/**
 * The block MainActivity launches on start and once permissions are granted.
 */
class MainActivityLaunchBlock(private val activity: MainActivity, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = rescheduleMainAlarm(activity)
}
