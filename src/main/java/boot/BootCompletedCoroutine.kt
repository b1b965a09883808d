/*
 * Suspend block run after a boot broadcast: it asks the receiver's alarm scheduler to arm the next
 * alarm again and ignores the scope it is given.
 */
package boot

import com.callanix.alarm.timer.receiver.other.MyBootReceiver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a reboot: arms the next alarm again (pending alarms do not survive a reboot). */
class BootCompletedCoroutine(
    private val receiver: MyBootReceiver,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.alarmScheduler.rescheduleNextAlarm()
    }
}
