package app.alarm.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CityItem

suspend fun checkCityExists(
    adapter: CityAdapter,
    cityItem: CityItem,
    holder: CityViewHolder
) {
    val isSelected = adapter.zoneProvider.checkCityExists(cityItem.cityName)
    // The lookup runs on the caller's dispatcher; the checked state is applied on the main thread.
    withContext(
        Dispatchers.Main,
        SetCheckedContinuation(holder, isSelected)
    )
}
