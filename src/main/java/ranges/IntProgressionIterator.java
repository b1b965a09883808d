/*
 * Walks an int progression from first to last in steps of step, returning each value once. It
 * supports only iteration, not removal.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int end;
    public boolean hasRemaining;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = false;
        // A progression is empty when a positive step starts past last or a non-positive step
        // starts before it; hasNext is then false from the start.
        if (step > 0 ? first <= last : first >= last) {
            notEmpty = true;
        }
        this.hasRemaining = notEmpty;
        this.next = !notEmpty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        int value = this.next;
        // The walk stops only when a value equals end exactly, so last must be first plus a whole
        // number of steps. For example, 1, 7, 3 yields 1, 4, 7 and then ends.
        if (value != this.end) {
            this.next = this.step + value;
        } else if (this.hasRemaining) {
            // the last element is returned once, then the iterator is exhausted
            this.hasRemaining = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
