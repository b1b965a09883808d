/*
 * Holds first, last and step unchanged; the constructor only rejects a zero step.
 */
package ranges;

/**
 * Base of the copied IntRange: the progression first, first + step, ... up to last (a copy of the
 * Kotlin standard library class, whose fields are not visible from Java).
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // With step 1, first 5 and last 1, the progression is empty; with step -1 and the same
        // bounds it is not.
        return step > 0 ? first > last : first < last;
    }
}
