package app.stopwatch.work

// Hands the lap count to its callback.
fun deliverStopwatch(callback: (Int) -> Unit, count: Int) = callback(count)
