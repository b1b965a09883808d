/*
 * Suspending body that writes one RingtoneEntity through the repository's insert and then
 * completes. Nothing is returned or reported afterwards.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope
import ringtone.RingtoneEntity

/**
 * Stores a picked custom ringtone.
 */
class RingtoneInsertJob(private val viewModel: RingtoneViewModel, private val ringtone: RingtoneEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Only the view model and the ringtone are kept.
     */
    constructor(viewModel: RingtoneViewModel, ringtone: RingtoneEntity, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, ringtone)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ringtoneRepository.insert(ringtone)
    }
}
