package app.stopwatch.work

/**
 * A stopwatch lap row (table stopwatchTable): the elapsed time at the lap and the lap's own
 * duration, both in ms.
 */
data class StopwatchLap(
    @JvmField val id: Int,
    @JvmField val accumulated: Long = 0L,
    @JvmField val currentLap: Long = 0L
) {
    // The lap's own duration, as the progress ring reads it
    @JvmField val duration: Long = currentLap
}
