/*
 * Keeps the CPU running for ten seconds with a partial wake lock that expires on its own, since no
 * reference to the lock is kept for a release call.
 */
package app.alarm

import android.content.Context
import android.os.PowerManager

/**
 * Each call creates a new lock, so overlapping calls hold separate locks.
 */
object WakeLockHelper {

    @Synchronized
    fun acquireWakeLock(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "myapp:AlarmAlertWakeLock"
        ).apply {
            acquire(10000L) // Hold it for 10 seconds
        }
    }
}
