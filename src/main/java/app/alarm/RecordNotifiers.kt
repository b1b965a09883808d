package app.alarm

import kotlinx.coroutines.CoroutineScope

// Run on Main after a timer was inserted (RecordRemover), deleted (RecordSaver) or reset
// (RecordResetter).
class RecordRemovedNotifier(private val source: RecordStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.refreshTimers()
}

class RecordSavedNotifier(private val source: RecordStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.refreshTimers()
}

class RecordResetNotifier(private val source: RecordStore) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source.refreshTimers()
}
