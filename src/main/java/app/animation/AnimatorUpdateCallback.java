/*
 * Called on each frame of a ValueAnimator, which must produce Float values; any other type fails
 * the cast with ClassCastException. The alpha follows the animated value exactly, with no clamping
 * here.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.textfield.DropdownMenuDelegate;

/**
 * Fades the dropdown icon: sets its alpha from the animated value.
 */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final DropdownMenuDelegate delegate;

    public AnimatorUpdateCallback(DropdownMenuDelegate delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        delegate.iconView.setAlpha((Float) animation.getAnimatedValue());
    }
}
