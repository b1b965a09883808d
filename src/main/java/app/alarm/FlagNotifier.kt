package app.alarm

import app.activity.tasks.ResultCallbackHolder
import kotlinx.coroutines.CoroutineScope

class FlagNotifier(private val owner: AlarmViewModel, private val callback: ResultCallbackHolder) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.getCancelScheduler().refresh()
        // Always delivers true; no failure value is ever passed.
        callback.deliver(true)

    }
}
