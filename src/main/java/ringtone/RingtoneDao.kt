/*
 * Suspend access to the ringtones table through RoomCoroutines. Insert and delete run inside a
 * transaction on the IO dispatcher, and the full read runs there without one. The insertion
 * adapter and the delete statement are built once per DAO and reused.
 */
package ringtone

import adapters.TableInsertionAdapter
import adapters.DaoStatement
import androidx.room.RoomSQLiteQuery
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import java.util.concurrent.Callable

/**
 * The Room DAO of the ringtones table (custom ringtones picked by the user).
 */
class RingtoneDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertionAdapter = TableInsertionAdapter(database, 9)
    @JvmField val deleteStatement = DaoStatement(database, 14)

    suspend fun insert(ringtone: RingtoneEntity): Long =
        RoomCoroutines.execute(database, true, Callable { insertionAdapter.insertAndReturnId(ringtone) })

    suspend fun deleteById(id: Int) {
        RoomCoroutines.execute(database, true, Callable {
            // The delete statement is shared, so it is released in finally even when the delete
            // throws; the id binds at index 1.
            val stmt = deleteStatement.acquire()
            try {
                stmt.bindLong(1, id.toLong())
                stmt.executeUpdateDelete()
            } finally {
                deleteStatement.release(stmt)
            }
        })
    }

    suspend fun getAll(): List<RingtoneEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ringtones", 0)
        return RoomCoroutines.execute(database, false, null, Callable {
            val cursor = database.query(query, null)
            try {
                // Column indexes are looked up once by name, and a missing column throws instead
                // of reading the wrong data.
                val idColumn = cursor.getColumnIndexOrThrow("id")
                val titleColumn = cursor.getColumnIndexOrThrow("title")
                val uriColumn = cursor.getColumnIndexOrThrow("uri")
                val list = ArrayList<RingtoneEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(RingtoneEntity(cursor.getInt(idColumn), cursor.getString(titleColumn), cursor.getString(uriColumn)))
                }
                list
            } finally {
                cursor.close()
                // The cursor and the pooled query are both freed whether or not reading succeeds.
                query.release()
            }
        })
    }
}
