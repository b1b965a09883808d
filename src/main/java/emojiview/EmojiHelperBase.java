/*
 * No-op defaults for the emoji TextView helper: filters and transformation methods come back
 * unchanged and the enabled and all-caps setters do nothing, so a subclass overrides only the
 * hooks it needs.
 */
package emojiview;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Base of the emoji TextView helpers (emoji2's EmojiTextViewHelper.HelperInternal, not public):
 * by default nothing is wrapped or filtered and emoji support reads as off.
 */
public abstract class EmojiHelperBase {
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public boolean isEnabled() {
        return false;
    }

    public void setAllCaps(boolean allCaps) {
    }

    public void setEnabled(boolean enabled) {
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return method;
    }
}
