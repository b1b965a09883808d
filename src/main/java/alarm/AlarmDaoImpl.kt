/*
 * Reads and writes the alarms table through RoomCoroutines.execute. Writes are wrapped as
 * AlarmTask jobs with the boolean argument true. Reads take a pooled RoomSQLiteQuery, bind its
 * arguments and pass it to AlarmQueryCallable with a CancellationSignal and the argument false.
 * The converter and the adapters are created once, together with the DAO, and are exposed as
 * fields for the task and callable objects that receive the DAO.
 */
package alarm

import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import com.callanix.alarm.timer.db.alarm.AlarmTypeConverter
import com.callanix.alarm.timer.db.AppDatabase_Impl
import com.callanix.alarm.timer.db.RoomCoroutines

/**
 * The Room DAO of the alarms table, in the shape room-compiler generates.
 */
class AlarmDaoImpl(@JvmField val database: AppDatabase_Impl) {
    @JvmField val converter = AlarmTypeConverter()
    @JvmField val insertionAdapter = AlarmInsertionAdapter(this, database)
    @JvmField val writeAdapter = TableWriteAdapter(database, 0)
    @JvmField val updateAdapter = AlarmUpdateAdapter(this, database)

    /**
     * The result is cast to Long, so the task with kind 0 must return a Long or the cast throws.
     */
    suspend fun insertAlarm(alarm: AlarmEntity): Long =
        RoomCoroutines.execute(database, true, AlarmTask(this, alarm, 0)) as Long

    suspend fun updateAlarm(alarm: AlarmEntity) {
        RoomCoroutines.execute(database, true, AlarmTask(this, alarm, 2))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllAlarms(): List<AlarmEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM alarms", 0)
        return RoomCoroutines.execute(database, false, CancellationSignal(), AlarmQueryCallable(this, query, 0)) as List<AlarmEntity>
    }

    suspend fun getAlarmById(alarmId: Int): AlarmEntity? {
        // The 1 is the number of arguments of the pooled query. The Int id is widened to long for
        // its single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE id = ?", 1)
        query.bindLong(1, alarmId.toLong())
        return RoomCoroutines.execute(database, false, CancellationSignal(), AlarmQueryCallable(this, query, 2)) as AlarmEntity?
    }
}
