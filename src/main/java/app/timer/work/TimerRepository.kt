/*
 * Wraps TimerDao. update is a direct suspend call. Each dispatch or load method starts a new
 * coroutine on the IO dispatcher and hands the work to a small work object that receives the
 * repository and the callback.
 */
package app.timer.work

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The timers repository. The dispatch methods load on the IO dispatcher and hand the result to
 * their callback on Main.
 */
class TimerRepository(@JvmField val dao: TimerDao) {
    suspend fun update(timer: TimerEntity) = dao.update(timer)

    // The next timer to show or ring (running ones first), or null when there is none
    fun dispatchNextTimer(callback: (TimerEntity?) -> Unit) {
        // A fresh CoroutineScope is made per call and its Job is not kept, so callers have no
        // handle to cancel the launched load.
        CoroutineScope(Dispatchers.IO).launch { NextTimerWork(this@TimerRepository, callback).next() }
    }

    // The running timers that have finished (still ringing)
    fun dispatchRunningTimers(callback: (List<TimerEntity>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { RunningTimersWork(this@TimerRepository, callback).load() }
    }

    // The timers not finished by now
    fun loadTimers(callback: (List<TimerEntity>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { TimerListWork(this@TimerRepository, callback).load() }
    }
}
