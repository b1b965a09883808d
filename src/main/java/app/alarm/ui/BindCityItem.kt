package app.alarm.ui

import city.CityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindCityItem(adapter: CityAdapter, holder: CityViewHolder) {
    val cityItem = adapter.getItem(holder.position)
    val dbCityName = cityItem.cityName

    val cityExists = adapter.zoneProvider.checkCityExists(dbCityName)

    // Toggle: remove the city if it is already saved, otherwise save it
    if (cityExists) {
        adapter.zoneProvider.deleteCity(cityItem.cityName)
    } else {
        // Stores the city's index in adapter.items; indexOf gives -1 if it is absent.
        val position = adapter.items.indexOf(cityItem)
        val dbCityItem = CityEntity(
            sno = 0,
            fwValue = position,
            cityName = cityItem.cityName,
        )
        adapter.zoneProvider.insertCity(dbCityItem)
    }

    // Database work runs on the caller's dispatcher; only the adapter refresh moves to the main
    // thread.
    withContext(Dispatchers.Main) {
        adapter.notifyItemChanged(holder.position)
    }
}
