/*
 * Suspend wrapper that moves a DAO Callable onto Dispatchers.IO and returns its result to the
 * caller.
 */
package com.callanix.alarm.timer.db

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a DAO Callable off the main thread, in the form of room-ktx's CoroutinesRoom.execute
 * (room-ktx is not on the class path). Writes run inside a transaction.
 */
object RoomCoroutines {
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
        withContext(Dispatchers.IO) {
            // runInTransaction commits when the callable returns and rolls back when it throws,
            // passing the exception on.
            if (inTransaction) db.runInTransaction(callable) else callable.call()
        }

    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<R>): R =
        execute(db, inTransaction, callable)
}
