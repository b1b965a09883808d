/*
 * Tints a surface color to show elevation. The constructor reads, once, from the context's theme
 * whether overlays are on, the overlay, accent and surface colors, and the display density.
 * compositeOverlay then blends in an overlay whose strength grows with the elevation it is given.
 * All these values are final, so a provider keeps the theme and density of the context it was
 * built with.
 */
package app.elevation;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;

public final class ElevationOverlayProvider {

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;

    /**
     * Math.round(5.1) gives 5, so the accent color is drawn at alpha 5 out of 255.
     */
    public static final int ACCENT_ALPHA = (int) Math.round(2 * 2.55); // 2% of 255

    public ElevationOverlayProvider(Context context) {
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, 2130969000, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, 2130968999, 0);
        this.elevationOverlayAccentColor = MaterialColors.getColor(context, 2130968998, 0);
        this.surfaceColor = MaterialColors.getColor(context, 2130968872, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The base color's own alpha is set aside and the overlay, then the accent tint, are layered
     * onto the opaque color. The alpha is put back at the end, so a half-transparent surface color
     * stays half-transparent after tinting.
     */
    public final int compositeOverlay(int baseColor, float elevation) {
        // Only opaque surface-colored backgrounds get the overlay
        if (!elevationOverlayEnabled || ColorUtils.setAlphaComponent(baseColor, 255) != surfaceColor) {
            return baseColor;
        }

        int colorWithOverlay;
        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
        int backgroundAlpha = Color.alpha(baseColor);
        int originalColor = ColorUtils.setAlphaComponent(baseColor, 255);
        int overlayColor = MaterialColors.layer(originalColor, elevationOverlayColor, overlayAlphaFraction);
        // The accent is added only when there is some overlay at all, so zero elevation returns
        // the plain surface color with its own alpha.
        if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != Color.TRANSPARENT) {
            if (elevationOverlayAccentColor != 0) {
                overlayColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(elevationOverlayAccentColor, ACCENT_ALPHA), overlayColor);
            }
        }
        colorWithOverlay = ColorUtils.setAlphaComponent(overlayColor, backgroundAlpha);
        return colorWithOverlay;
    }

    private float calculateOverlayAlphaFraction(float elevation) {
        // A zero or negative density or elevation gives no overlay; this also keeps the division
        // below from running with a zero density.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Elevation arrives in pixels and is turned into dp. For example, 8 px at density 2 is 4
        // dp; log1p(4) is about 1.609, so the fraction is (4.5 * 1.609 + 2) / 100, about 0.092.
        // The result is capped at 1.
        float dp = elevation / displayDensity;
        return Math.min(((4.5f * (float) Math.log1p(dp)) + 2f) / 100f, 1f);
    }
}
