/*
 * Reads every stopwatch row, highest id first, from the repository's Room database and passes the
 * list to the callback on the main thread.
 */
package app.alarm

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.stopwatch.work.StopwatchDaoCallable
import app.ui.StopwatchListCallback

class StopwatchListLoader(private val source: StopwatchViewModel, private val sink: StopwatchListCallback):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = source.repository.dao
        // The SQL has no placeholders, so the query is acquired with zero bind arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM stopwatchTable ORDER BY id DESC", 0)
        val signal = CancellationSignal()
        // The cast throws ClassCastException unless the DAO's database is an AppDatabase_Impl.
        val list = RoomCoroutines.execute(dao.database as AppDatabase_Impl, false, signal, StopwatchDaoCallable(dao, query, 1))
        // The list is loaded on the caller's context, and only the callback runs on
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            sink.invoke(list)
        }
    }
}
