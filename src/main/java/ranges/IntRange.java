/*
 * A stepped int range whose equality and hashing use only first and last, with all empty ranges
 * treated as equal.
 */
package ranges;

public final class IntRange extends IntProgression {

    /**
     * Empty because first 1 is greater than last 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds; the step is never compared.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (first == ((IntRange) other).first && last == ((IntRange) other).last) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which matches equals; for example, 1..3 hashes to 31
            // + 3 = 34.
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
