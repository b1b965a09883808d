/*
 * Holds NO_OWNER, one shared Symbol instance used as the no-owner marker.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class SemaphoreOwners {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER");
}
