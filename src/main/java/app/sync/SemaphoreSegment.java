package app.sync;

import W1.i0_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import coroutines.CoroutineContext;

import segments.Segment;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // Slot count is fixed at construction and matches what f reports.
        slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public final int f() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void g(int index, CoroutineContext context) {
        i0_2 cancelledSlot = SemaphoreConfig.CANCELLED_STATE;
        // index must lie in [0, SEGMENT_SIZE), or the array throws IndexOutOfBoundsException; the
        // slot is marked before h is called.
        slots.set(index, cancelledSlot);
        h();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + v + ", hashCode=" + hashCode() + "]";
    }
}
