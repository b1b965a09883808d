/*
 * Coroutine body that removes the ringtone with the given id through the view model's repository.
 * The scope argument goes unused.
 */
package app.alarm

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a custom ringtone row (the delete icon of its row in the ringtone picker).
 */
class RingtoneDeleteByIdJob(private val viewModel: RingtoneViewModel, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation parameter is not stored.
     */
    constructor(viewModel: RingtoneViewModel, id: Int, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, id)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ringtoneRepository.deleteById(id)
    }
}
