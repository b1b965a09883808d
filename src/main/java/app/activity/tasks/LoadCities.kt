/*
 * Streams the city view model's states into the add-city screen through CityListUpdater;
 * AddCityCollector is the block that starts this collection.
 */
package app.activity.tasks

import app.alarm.CityViewModel
import com.callanix.alarm.timer.activity.AddCityActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun loadCities(activity: AddCityActivity) {
    val repository = activity.viewModel.value as CityViewModel

    // collectLatest cancels an unfinished updater run when a newer state arrives, so only the
    // latest emission finishes.
    @Suppress("UNCHECKED_CAST")
    repository.cityStates.collectLatest(
        CityListUpdater(activity, null) as suspend (Any?) -> Unit
    )
}

/**
 * The block AddCityActivity launches on its lifecycle scope: it runs loadCities for that activity.
 */
class AddCityCollector(private val activity: AddCityActivity, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadCities(activity)
}
