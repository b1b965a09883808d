/*
 * Value type for a vibration choice whose text always mirrors its id.
 */
package app.model;

import java.util.Arrays;
import java.util.Objects;

/**
 * A vibration pattern row: its name (id, shown as text) and the pattern (ms timings) that
 * VibrationPreviewCoroutine plays as the preview.
 */
public final class VibrationPattern {
    public final String id;
    public final String text;
    public final long[] vibration;

    public VibrationPattern(String id, long[] vibration) {
        this.id = id;
        this.text = id;
        this.vibration = vibration;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares elements, so separate but identical timing arrays are equal; text
        // is left out because it always equals id.
        return o instanceof VibrationPattern && Objects.equals(id, ((VibrationPattern) o).id) && Arrays.equals(vibration, ((VibrationPattern) o).vibration);
    }

    @Override
    public int hashCode() {
        // Hashes id and the array contents, which keeps hashCode consistent with equals.
        return 31 * Objects.hashCode(id) + Arrays.hashCode(vibration);
    }
}
