/*
 * Only Exception subclasses are caught, so Errors still propagate to the caller.
 */
package app.alarm

// Runs the block and ignores any exception it throws (media player calls on a released player).
inline fun ignoringErrors(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
