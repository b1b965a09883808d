/*
 * Drives an exposed dropdown menu on an AutoCompleteTextView behind a TextInputLayout end icon.
 * setUp builds the fade animators and fetches the AccessibilityManager. It must run before
 * attachEditText, afterEditTextChanged or accessibility handling, because all of them read that
 * manager. attachEditText wires a touch listener and a DismissListener; toggleDropdown opens or
 * closes the popup, and isDropdownOpen tracks the state. A dismissal stamps justDismissed and
 * lastDismissTime so the tap that closed the popup does not reopen it within 300 ms. For fields
 * that are not editable, accessibility clicks and focus toggle the popup.
 */
package app.textfield;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import app.activity.tasks.MultiActionClickListener;
import app.anim.AnimatorCallback;
import app.animation.AnimatorUpdateCallback;
import app.ads.AdCloseAction;
import com.google.android.material.motion.MotionUtils;
import app.runnables.IndexedRunnable;
import app.touch.TouchCallback;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class DropdownMenuDelegate extends BaseIconDelegate {
    public boolean pendingFocus;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public AutoCompleteTextView autoCompleteTextView;
    public boolean isDropdownOpen;
    public boolean justDismissed;
    public final MultiActionClickListener iconClickListener;
    public final IconFocusListener focusListener;
    public final AdCloseAction touchListener;
    public AccessibilityManager accessibilityManager;
    /**
     * Time of the last dismissal in milliseconds; toggleDropdown measures its 300 ms window from
     * here.
     */
    public long lastDismissTime;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator fadeInterpolator;

    public DropdownMenuDelegate(EndIconLayout layout) {
        super(layout);
        this.iconClickListener = new MultiActionClickListener(this, 13);
        this.focusListener = new IconFocusListener(this, 1);
        this.touchListener = new AdCloseAction(this, 19);
        // Starting at Long.MAX_VALUE makes now minus this negative, which toggleDropdown treats as
        // outside the window, so the first tap always toggles.
        this.lastDismissTime = Long.MAX_VALUE;
        // 67 ms and 50 ms are the defaults used when the theme attribute is not set.
        this.fadeInDuration = MotionUtils.resolveThemeDuration(layout.getContext(), 2130969410, 67);
        this.fadeOutDuration = MotionUtils.resolveThemeDuration(layout.getContext(), 2130969410, 50);
        // Falls back to linear interpolation when the theme supplies none.
        this.fadeInterpolator = MotionUtils.resolveThemeInterpolator(layout.getContext(), 2130969419, com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final int getLabelRes() {
        return 2131952060;
    }

    @Override
    public final int getIconRes() {
        return 2131230993;
    }

    @Override
    public final void setUp() {
        // Fade-in runs from 0 to 1 and fade-out from 1 to 0 with a shared interpolator; each
        // reports its frames to an AnimatorUpdateCallback.
        ValueAnimator fadeInValueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        TimeInterpolator timeInterpolator = this.fadeInterpolator;
        fadeInValueAnimator.setInterpolator(timeInterpolator);
        fadeInValueAnimator.setDuration(this.fadeInDuration);
        fadeInValueAnimator.addUpdateListener(new AnimatorUpdateCallback(this, 2));
        this.fadeInAnimator = fadeInValueAnimator;
        ValueAnimator fadeOutValueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        fadeOutValueAnimator.setInterpolator(timeInterpolator);
        fadeOutValueAnimator.setDuration(this.fadeOutDuration);
        fadeOutValueAnimator.addUpdateListener(new AnimatorUpdateCallback(this, 2));
        this.fadeOutAnimator = fadeOutValueAnimator;
        // Only fade-out gets an AnimatorCallback for its lifecycle events.
        fadeOutValueAnimator.addListener(new AnimatorCallback(this, 7));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.iconClickListener;
    }

    @Override
    public final AdCloseAction getTouchListener() {
        return this.touchListener;
    }

    @Override
    public final boolean supportsMode(int boxBackgroundMode) {
        // Every box background mode except none supports this delegate.
        return boxBackgroundMode != TextInputLayout.BOX_BACKGROUND_NONE;
    }

    @Override
    public final boolean hasPendingFocus() {
        return this.pendingFocus;
    }

    @Override
    public final boolean isExpanded() {
        return this.isDropdownOpen;
    }

    @Override
    public final void attachEditText(EditText editText) {
        AutoCompleteTextView dropdownView;
        if (editText instanceof AutoCompleteTextView) {
            dropdownView = (AutoCompleteTextView) editText;
            this.autoCompleteTextView = dropdownView;
            dropdownView.setOnTouchListener(new TouchCallback(this, 1));
            this.autoCompleteTextView.setOnDismissListener(new DismissListener(this));
            this.autoCompleteTextView.setThreshold(0);
            TextInputLayout inputLayout = this.textInputLayout;
            inputLayout.setErrorIconDrawable(null);
            // When the field is not editable and touch exploration is on, the icon is marked
            // IMPORTANT_FOR_ACCESSIBILITY_NO.
            if (!EditTextUtils.isEditable(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            inputLayout.setEndIconVisible(true);
            return;
        }
        // Any other EditText, including null, is rejected because the popup calls need an
        // AutoCompleteTextView.
        throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void initializeNodeInfo(androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        if (!EditTextUtils.isEditable(this.autoCompleteTextView)) {
            // A field that is not editable is reported to accessibility services as a Spinner.
            nodeInfo.setClassName(Spinner.class.getName());
        }
        if (nodeInfo.isShowingHintText()) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void handleAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (this.accessibilityManager.isEnabled() && !EditTextUtils.isEditable(this.autoCompleteTextView)) {
            // A focus event toggles only when isDropdownOpen says open but no popup is showing,
            // which brings the popup back in line with the flag; a click always toggles.
            boolean shouldToggle = (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED || accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED) && this.isDropdownOpen && !this.autoCompleteTextView.isPopupShowing();
            if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || shouldToggle) {
                toggleDropdown();
                // Stamping a dismissal here makes a touch within the next 300 ms do nothing.
                this.justDismissed = true;
                this.lastDismissTime = System.currentTimeMillis();
                return;
            }
        }
    }

    @Override
    public final void tearDown() {
        AutoCompleteTextView dropdownView = this.autoCompleteTextView;
        // attachEditText may never have run, which leaves the field null.
        if (dropdownView != null) {
            dropdownView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    @Override
    public final void afterEditTextChanged() {
        // With touch exploration on and an editable field, a text change closes the popup unless
        // the icon holds focus.
        if (this.accessibilityManager.isTouchExplorationEnabled() && EditTextUtils.isEditable(this.autoCompleteTextView) && !this.iconView.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        // Posting defers IndexedRunnable until after the current text change has finished on the
        // view's thread.
        this.autoCompleteTextView.post(new IndexedRunnable(this, 15));
    }

    public final void animateDropdown(boolean isOpen) {
        // Acts only on a change of state, so animateDropdown(false) while already closed does
        // nothing.
        if (this.isDropdownOpen != isOpen) {
            this.isDropdownOpen = isOpen;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // A dismiss within the last 300 ms swallows this toggle
        long timeDiff = System.currentTimeMillis() - this.lastDismissTime;
        // Example: a dismissal at 5000 and a tap at 5200 give 200, inside the window, so a pending
        // justDismissed swallows the tap; at 5400 the gap is 400 and the tap toggles. A negative
        // gap, as with the initial Long.MAX_VALUE, also toggles.
        boolean isToggle = timeDiff < 0 || timeDiff > 300;
        if (isToggle) {
            this.justDismissed = false;
        }
        if (!this.justDismissed) {
            animateDropdown(!this.isDropdownOpen);
            // animateDropdown has already flipped the flag. Open means the field is focused and
            // the popup is shown; closed means the popup is dismissed.
            if (this.isDropdownOpen) {
                this.autoCompleteTextView.requestFocus();
                this.autoCompleteTextView.showDropDown();
                return;
            }
            this.autoCompleteTextView.dismissDropDown();
            return;
        }
        // The swallowed toggle consumes the flag, so the next tap inside the window toggles
        // normally.
        this.justDismissed = false;
    }
}
