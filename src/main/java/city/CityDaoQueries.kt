/*
 * Suspend queries on the allCity table, each run off the main thread through RoomCoroutines;
 * writes run in a transaction and the existence check does not.
 */
package city

import adapters.DaoStatement
import androidx.room.RoomSQLiteQuery
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import java.util.concurrent.Callable

/**
 * The DAO role of CityDao (table allCity): its queries as suspend functions. CityDao keeps the
 * database in `database`, the insertion adapter in `adapter`, the delete adapter in `queryHelper`
 * and the delete-by-name statement in `statement`.
 */
suspend fun CityDao.checkCityExists(cityName: String): Boolean {
    // EXISTS yields 0 or 1, so the result reads as a Boolean; the single argument binds at index
    // 1.
    val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM allCity WHERE cityName = ?)", 1)
    query.bindString(1, cityName)
    return RoomCoroutines.execute(database as AppDatabase_Impl, false, null, CityQueryTask(this, query, 0)) as Boolean
}

/**
 * The kind-0 task does the insertion, and its result is returned as a Long.
 */
suspend fun CityDao.insertCity(city: CityEntity): Long =
    RoomCoroutines.execute(database as AppDatabase_Impl, true, CityTask(this, city, 0)) as Long

suspend fun CityDao.deleteCity(city: CityEntity) {
    RoomCoroutines.execute(database as AppDatabase_Impl, true, CityTask(this, city, 1))
}

suspend fun CityDao.deleteCity(cityName: String) {
    RoomCoroutines.execute(database as AppDatabase_Impl, true, Callable {
        val shared = statement as DaoStatement
        // The statement is shared across calls, so it is released in finally for reuse even when
        // the delete throws.
        val stmt = shared.acquire()
        try {
            stmt.bindString(1, cityName)
            stmt.executeUpdateDelete()
        } finally {
            shared.release(stmt)
        }
    })
}
