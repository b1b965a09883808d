package app.stopwatch.work

/**
 * Holds the stopwatch DAO.
 */
class StopwatchRepository(@JvmField val dao: StopwatchDao)
