/*
 * Runs the stopwatch table's delete-all and count queries through RoomCoroutines on the app
 * database. Resources are handed back in finally blocks, so they return even when the query
 * throws.
 */
package app.stopwatch.work

import adapters.TableInsertionAdapter
import adapters.DaoStatement
import androidx.room.RoomSQLiteQuery
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import java.util.concurrent.Callable

/**
 * The Room DAO of the stopwatch laps (table stopwatchTable).
 */
class StopwatchDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertionAdapter = TableInsertionAdapter(database, 13)
    @JvmField val deleteAllStatement = DaoStatement(database, 15)

    suspend fun deleteAll() {
        RoomCoroutines.execute(database, true, Callable {
            // The acquired statement must go back through release, which happens in the finally
            // block below.
            val stmt = deleteAllStatement.acquire()
            try {
                stmt.executeUpdateDelete()
            } finally {
                deleteAllStatement.release(stmt)
            }
        })
    }

    suspend fun getStopwatchCount(): Int {
        // The 0 is the number of bind arguments, since this SQL has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM stopwatchTable", 0)
        return RoomCoroutines.execute(database, false, null, Callable {
            val cursor = database.query(query, null)
            try {
                // COUNT(*) always returns one row, so the 0 branch covers only an empty cursor.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                // The query is released only after the cursor that reads it has closed.
                query.release()
            }
        })
    }
}
