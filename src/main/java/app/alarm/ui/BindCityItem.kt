/*
 * Toggles whether the tapped city is saved through the city DAO, deleting it by title if present
 * or inserting it otherwise, then refreshes that row.
 */
package app.alarm.ui

import city.CityEntity
import city.checkCityExists
import city.deleteCity
import city.insertCity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindCityItem(adapter: CityAdapter, holder: CityViewHolder) {
    val cityItem = adapter.getItem(holder.bindingAdapterPosition)
    val dbCityName = cityItem.title

    val cityExists = adapter.cityDao.checkCityExists(dbCityName)

    // Toggle: remove the city if it is already saved, otherwise save it
    if (cityExists) {
        adapter.cityDao.deleteCity(cityItem.title)
    } else {
        // The saved position is the item's index in the adapter's items list.
        val position = adapter.items.indexOf(cityItem)
        val dbCityItem = CityEntity(
            0,
            position,
            cityItem.title,
        )
        adapter.cityDao.insertCity(dbCityItem)
    }

    // Adapter notifications go to the main thread; the "updateItem" payload lets the holder rebind
    // only the changed part.
    withContext(Dispatchers.Main) {
        adapter.notifyItemChanged(holder.bindingAdapterPosition, "updateItem")
    }
}
