package app.alarm

import kotlinx.coroutines.CoroutineScope
import app.timer.work.TimerEntity

class RecordStarter(private val source: RecordStore, private val timer: TimerEntity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stores the entity as given; nothing is changed and no notifier runs.
        source.repository.update(timer)
    }
}
