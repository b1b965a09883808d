package app.textfield;

import android.text.Editable;

/**
 * Forwards before and after text changes to the layout's current delegate. getDelegate() is read
 * on every call, so a swapped delegate receives the next change.
 */
public final class EndIconTextWatcher extends com.google.android.material.internal.TextWatcherAdapter {
    public final EndIconLayout endIconDelegate;

    public EndIconTextWatcher(EndIconLayout layout) {
        this.endIconDelegate = layout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.endIconDelegate.getDelegate().afterEditTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.endIconDelegate.getDelegate().beforeEditTextChanged();
    }
}
