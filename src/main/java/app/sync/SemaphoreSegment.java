package app.sync;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // Slot count is fixed at construction and matches what getNumberOfSlots reports.
        slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol cancelledSlot = SemaphoreConfig.CANCELLED_STATE;
        // index must lie in [0, SEGMENT_SIZE), or the array throws IndexOutOfBoundsException; the
        // slot is marked before onSlotCleaned is called.
        slots.set(index, cancelledSlot);
        onSlotCleaned();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
