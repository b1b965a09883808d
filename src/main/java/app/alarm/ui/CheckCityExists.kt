/*
 * Checks whether the city's title is saved and hands the result to SetCheckedContinuation on the
 * main thread.
 */
package app.alarm.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.CityModel
import city.checkCityExists
import kotlinx.coroutines.CoroutineScope

suspend fun checkCityExists(
    adapter: CityAdapter,
    cityItem: CityModel,
    holder: CityViewHolder
) {
    val isSelected = adapter.cityDao.checkCityExists(cityItem.title)
    withContext(
        Dispatchers.Main,
        SetCheckedContinuation(holder, isSelected, null) as suspend CoroutineScope.() -> Unit
    )
}
