/*
 * Removes one city through the repository's DAO. The suspend call is the whole body, and the scope
 * argument is unused.
 */
package app.alarm

import city.CityEntity
import city.deleteCity
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a saved world-clock city (started by CityDeleteLaunchJob after the confirm dialog).
 */
class CityDeleteJob(private val viewModel: CityViewModel, private val city: CityEntity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded; only viewModel and city are kept.
     */
    constructor(viewModel: CityViewModel, city: CityEntity, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, city)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cityRepository.cityDao.deleteCity(city)
    }
}
