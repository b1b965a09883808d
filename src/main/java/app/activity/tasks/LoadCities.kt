package app.activity.tasks

import com.callanix.alarm.timer.activity.AddCityActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun loadCities(activity: AddCityActivity) {
    val repository = activity.viewModel

    // collectLatest cancels the previous CityListUpdater run whenever a newer value arrives.
    repository.dispatcher.collectLatest(
        CityListUpdater(activity)
    )
}
