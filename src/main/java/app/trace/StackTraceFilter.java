package app.trace;

/**
 * Implementations return the frames to keep from the given array.
 */
public interface StackTraceFilter {
    /**
     * Filters the given stack frames.
     */
    StackTraceElement[] filterStackTrace(
            StackTraceElement[] stackTraceElements);
}
