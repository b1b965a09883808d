/*
 * Interpolates linearly between evenly spaced samples of a curve. Inputs at or outside 0 and 1 are
 * clamped to the curve's ends.
 */
package animation;

import android.view.animation.Interpolator;

import com.google.android.material.animation.AnimationUtils;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two samples; five samples give a step of 0.25.
        this.stepSize = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // With five samples and input 0.6, position is min((int)(4 * 0.6), 3) = 2. quantized is
        // 0.5, so the blend factor is (0.6 - 0.5) / 0.25 = 0.4. The min keeps position + 1 inside
        // the array.
        int position = Math.min((int) (((float) (values.length - 1)) * input), values.length - 2);
        float quantized = ((float) position) * this.stepSize;
        // blends between the sample at position and the following one
        return AnimationUtils.lerp(this.values[position], this.values[position + 1], (input - quantized) / this.stepSize);
    }
}
