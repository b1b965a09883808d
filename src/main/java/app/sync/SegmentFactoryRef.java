/*
 * Function2 reference to SemaphoreConfig.createSegment. It turns a numeric id and the previous
 * segment into a new SemaphoreSegment whose pointer count is always 0.
 */
package app.sync;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactoryRef extends FunctionReferenceImpl implements Function2 {
    /**
     * Created at class load and shared by all callers.
     */
    public static final SegmentFactoryRef INSTANCE = new SegmentFactoryRef(2, SemaphoreConfig.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentFactoryRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        long id = ((Number) p0).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) p1;
        int maxSpinCycles = SemaphoreConfig.MAX_SPIN_CYCLES;
        return new SemaphoreSegment(id, prev, 0);
    }
}
