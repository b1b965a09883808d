/*
 * Drives the clear-text end icon. setUp builds a show set (scale plus fade-in) and a fade-out, and
 * animateToVisible picks one of them. Focus on the edit text and on the icon goes to one
 * IconFocusListener. Text changes arrive through afterEditTextChanged, but while customContent is
 * set, onVisibilityChanged does the animating instead. IconAnimatorListener shows the icon when
 * the show set starts and hides it when the fade-out ends. setUp must run before animateToVisible,
 * because both animators are created there.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import app.activity.tasks.MultiActionClickListener;
import com.google.android.material.motion.MotionUtils;
import app.runnables.IndexedRunnable;

/**
 * The end icon is shown only while the field has focus and text. It appears with a 0.8 to 1.0
 * animation and a 0 to 1 fade played together.
 */
public final class ClearTextIconDelegate extends BaseIconDelegate {
    /**
     * Both animators are null until setUp runs, and animateToVisible dereferences them without a
     * check.
     */
    public AnimatorSet animatorSet;
    public ValueAnimator hideAnimator;
    public final MultiActionClickListener clearIconClickListener;
    public final IconFocusListener focusChangeListener;
    /**
     * Set by attachEditText. Until then, hasTextAndFocus returns false and tearDown posts nothing.
     */
    public EditText editText;
    public final int fadeDuration;
    public final int scaleDuration;
    public final TimeInterpolator fadeInterpolator;
    public final TimeInterpolator scaleInterpolator;

    public ClearTextIconDelegate(EndIconLayout layout) {
        super(layout);
        this.clearIconClickListener = new MultiActionClickListener(this, 12);
        // One listener instance serves both the edit text and the icon, so moving focus between
        // them is handled by the same object.
        this.focusChangeListener = new IconFocusListener(this, 0);
        // Both durations read the same attribute, and only the fallbacks differ: 100 ms for fade
        // and 150 ms for scale.
        this.fadeDuration = MotionUtils.resolveThemeDuration(layout.getContext(), 2130969410, 100);
        this.scaleDuration = MotionUtils.resolveThemeDuration(layout.getContext(), 2130969410, 150);
        // Unless the theme sets these attributes, the fade is linear and the scale eases out.
        this.fadeInterpolator = MotionUtils.resolveThemeInterpolator(layout.getContext(), 2130969419, com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR);
        this.scaleInterpolator = MotionUtils.resolveThemeInterpolator(layout.getContext(), 2130969417, com.google.android.material.animation.AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    @Override
    public final int getLabelRes() {
        return 2131952018;
    }

    @Override
    public final int getIconRes() {
        return 2131230996;
    }

    @Override
    public final void setUp() {
        // This runs 0.8 to 1.0 using the scale duration and interpolator, alongside the 0 to 1 fade
        // below.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        scaleAnimator.setInterpolator(this.scaleInterpolator);
        scaleAnimator.setDuration(this.scaleDuration);
        // Update listener kind 1 is attached to the scale animator, and kind 0 is attached to both
        // fades.
        scaleAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, 1));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        fadeInAnimator.setInterpolator(this.fadeInterpolator);
        fadeInAnimator.setDuration(this.fadeDuration);
        fadeInAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        AnimatorSet showSet = new AnimatorSet();
        this.animatorSet = showSet;
        // playTogether ends only when both finish. With the fallbacks, that is after 150 ms, not
        // 100 ms.
        showSet.playTogether(new Animator[]{scaleAnimator, fadeInAnimator});
        // Listener kind 0 acts when the set starts, so the icon is already visible while it scales
        // and fades in.
        this.animatorSet.addListener(new IconAnimatorListener(this, 0));
        // The reverse fade reuses the fade duration and interpolator, so fading out takes as long
        // as fading in.
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        fadeOutAnimator.setInterpolator(this.fadeInterpolator);
        fadeOutAnimator.setDuration(this.fadeDuration);
        fadeOutAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        this.hideAnimator = fadeOutAnimator;
        // Listener kind 1 acts only when the fade ends, so the icon stays visible until it has
        // faded out.
        fadeOutAnimator.addListener(new IconAnimatorListener(this, 1));
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clearIconClickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final void attachEditText(EditText editText) {
        // Visibility is read from the newly attached field, so a field that already has focus and
        // text shows the icon at once.
        this.editText = editText;
        // Visibility is set directly, without animation, when the edit text is attached.
        this.textInputLayout.setEndIconVisible(hasTextAndFocus());
    }

    @Override
    public final void onVisibilityChanged(boolean isFocused) {
        // This animates only when customContent is set. afterEditTextChanged covers the case where
        // it is null.
        if (endLayout.customContent == null) {
            return;
        }
        animateToVisible(isFocused);
    }

    @Override
    public final void tearDown() {
        EditText attached = this.editText;
        if (attached != null) {
            // Teardown is posted to the edit text's queue, not run inline.
            attached.post(new IndexedRunnable(this, 14));
        }
    }

    @Override
    public final void afterEditTextChanged() {
        // When customContent is set, onVisibilityChanged handles the animating, so text changes
        // are ignored here.
        if (endLayout.customContent != null) {
            return;
        }
        animateToVisible(hasTextAndFocus());
    }

    public final void animateToVisible(boolean isVisible) {
        boolean alreadyInState;
        // alreadyInState is true when the icon is already in the target state. The animation is then
        // started and ended at once, which jumps to its final values with no visible motion.
        if (endLayout.isIconVisible() == isVisible) {
            alreadyInState = true;
        } else {
            alreadyInState = false;
        }
        // The show branch is skipped while the set is running, so repeated visible calls do not
        // restart it.
        if (isVisible && !this.animatorSet.isRunning()) {
            // The opposite animator is cancelled first, because both fades drive the same kind of
            // update listener.
            this.hideAnimator.cancel();
            this.animatorSet.start();
            if (alreadyInState) {
                this.animatorSet.end();
            }
        } else if (!isVisible) {
            // The show set is cancelled so it stops driving the icon, and it counts as not running
            // for the next visible call.
            this.animatorSet.cancel();
            this.hideAnimator.start();
            if (alreadyInState) {
                // Ending the fade on an icon that is already hidden still runs listener kind 1,
                // which sets the end icon invisible again.
                this.hideAnimator.end();
            }
        }
    }

    public final boolean hasTextAndFocus() {
        EditText attached = this.editText;
        // A null edit text gives false. Focus on either the field or the icon counts, and empty
        // text gives false.
        return attached != null && (attached.hasFocus() || iconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
