package app.elevation;

import F3.b_2;

import V3.u0_2;

import android.content.Context;
import android.graphics.Color;

public final class ElevationOverlayProvider {

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;

    /**
     * 2 * 2.55 = 5.1, which Math.round turns into 5 out of 255.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(2 * 2.55); // 2% of 255

    /**
     * Every value is read once here, so later theme or density changes are not seen.
     */
    public ElevationOverlayProvider(Context context) {
        this.elevationOverlayEnabled = u0_2.y(context, 2130969000, false);
        this.elevationOverlayColor = b_2.s(context, 2130968999, 0);
        this.elevationOverlayAccentColor = b_2.s(context, 2130968998, 0);
        this.surfaceColor = b_2.s(context, 2130968872, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(int baseColor, float elevation) {
        // Only opaque surface-colored backgrounds get the overlay
        if (!elevationOverlayEnabled || I.a_2.d(baseColor, 255) != surfaceColor) {
            return baseColor;
        }

        int colorWithOverlay;
        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
        // The input's alpha is captured here and applied in the last step, so the result keeps it.
        int backgroundAlpha = Color.alpha(baseColor);
        int originalColor = I.a_2.d(baseColor, 255);
        int overlayColor = b_2.F(overlayAlphaFraction, originalColor, elevationOverlayColor);
        if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != Color.TRANSPARENT) {
            if (elevationOverlayAccentColor != 0) {
                overlayColor = I.a_2.b(I.a_2.d(elevationOverlayAccentColor, ACCENT_ALPHA), overlayColor);
            }
        }
        colorWithOverlay = I.a_2.d(overlayColor, backgroundAlpha);
        return colorWithOverlay;
    }

    private float calculateOverlayAlphaFraction(float elevation) {
        // A non-positive density or elevation means no overlay, which also avoids dividing by
        // zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Elevation arrives in pixels, so dividing by density gives dp.
        float dp = elevation / displayDensity;
        // Example: 8px at density 2 is 4dp, and (4.5 * ln 5 + 2) / 100 ≈ 0.092. Just above zero
        // the fraction is 0.02, and it is capped at 1.
        return Math.min(((4.5f * (float) Math.log1p(dp)) + 2f) / 100f, 1f);
    }
}
