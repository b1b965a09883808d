/*
 * Forwards text changes on the end-icon edit text to whatever delegate the layout holds at that
 * moment, so swapping delegates needs no new watcher.
 */
package app.textfield;

import android.text.Editable;

public final class EndIconTextWatcher extends com.google.android.material.internal.TextWatcherAdapter {
    public final EndIconLayout endLayout;

    public EndIconTextWatcher(EndIconLayout layout) {
        this.endLayout = layout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.endLayout.getDelegate().afterEditTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.endLayout.getDelegate().beforeEditTextChanged();
    }
}
