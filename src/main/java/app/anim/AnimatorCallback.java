/*
 * isDropdownOpen is read when the animation ends, not when this listener is built, so the icon
 * shows the latest state. onAnimationEnd also follows a cancel, so the fade-in starts in that case
 * too.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.textfield.DropdownMenuDelegate;

/**
 * End of the dropdown icon's fade-out: the icon takes the open/closed state and fades back in.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final DropdownMenuDelegate delegate;

    public AnimatorCallback(DropdownMenuDelegate delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.iconView.setChecked(delegate.isDropdownOpen);
        delegate.fadeInAnimator.start();
    }
}
