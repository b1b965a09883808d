/*
 * Single-method callback contract that ties a parked waiter to its segment and slot index.
 */
package app.dispatch;

import kotlinx.coroutines.internal.Segment;

/**
 * A waiter parked in slot index of a segment; told so it can free the slot on cancellation.
 */
public interface Waiter {
    void invokeOnCancellation(Segment segment, int index);
}
