package app.sync;

import W1.i0_2;

import s5.a_2;

public abstract class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES = a_2.k("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    /**
     * Slot states are separate sentinel objects.
     */
    public static final i0_2 PERMIT_STATE = new i0_2(4, "PERMIT", false);
    public static final i0_2 TAKEN_STATE = new i0_2(4, "TAKEN", false);
    public static final i0_2 BROKEN_STATE = new i0_2(4, "BROKEN", false);
    public static final i0_2 CANCELLED_STATE = new i0_2(4, "CANCELLED", false);
    /**
     * Fixed once when the class initializes; every segment made afterwards gets exactly this many
     * slots.
     */
    public static final int SEGMENT_SIZE = a_2.k("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
