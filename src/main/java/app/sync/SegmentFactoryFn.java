/*
 * Function reference to SemaphoreConfig.createSegment. Given an id and the previous segment, it
 * builds a new SemaphoreSegment with a pointer count of 0. INSTANCE is the shared copy, created in
 * the static initializer.
 */
package app.sync;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactoryFn extends FunctionReferenceImpl implements Function2 {
    public static final SegmentFactoryFn INSTANCE;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 may be any Number; it is narrowed to a long id.
        long id = ((Number) p0).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p1;
        int maxSpinCycles = SemaphoreConfig.MAX_SPIN_CYCLES;
        return new SemaphoreSegment(id, prev, 0);
    }

    static {
        INSTANCE = new SegmentFactoryFn(2, SemaphoreConfig.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public SegmentFactoryFn(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
