/*
 * Switches the end icon's visibility around ClearTextIconDelegate's animations, reacting to one
 * animator event for each kind.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows the clear-text icon when its show animation starts (0) and hides it when the hide
 * animation ends (1).
 */
public final class IconAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextIconDelegate delegate;
    public final int kind;

    public IconAnimatorListener(ClearTextIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The icon is made visible at the start, so its scale and fade-in can be seen.
        if (kind == 0) {
            delegate.textInputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding waits until the end so the fade-out plays on a visible icon. A cancelled fade-out
        // also reaches onAnimationEnd and hides the icon.
        if (kind == 1) {
            delegate.textInputLayout.setEndIconVisible(false);
        }
    }
}
