/*
 * Holds the slot-state symbols and two tunables read from system properties. Spin cycles default
 * to 100 and segment size to 16, each bounded to 1 through Integer.MAX_VALUE.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol PERMIT_STATE = new Symbol("PERMIT");
    public static final Symbol TAKEN_STATE = new Symbol("TAKEN");
    public static final Symbol BROKEN_STATE = new Symbol("BROKEN");
    public static final Symbol CANCELLED_STATE = new Symbol("CANCELLED");
    public static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
