/*
 * Applies each frame of a ValueAnimator to the clear-text icon view, either as alpha or as equal X
 * and Y scale depending on kind.
 */
package app.textfield;

import android.animation.ValueAnimator;

/**
 * Animates the clear-text icon: 0 sets its alpha, 1 its scale, from the animated value.
 */
public final class IconAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextIconDelegate delegate;
    public final int kind;

    public IconAnimatorUpdateListener(ClearTextIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            delegate.iconView.setAlpha(value);
        } else {
            // Any kind other than 0 takes this branch; both axes get the same value, so 0.5 halves
            // the icon's width and height alike.
            delegate.iconView.setScaleX(value);
            delegate.iconView.setScaleY(value);
        }
    }
}
