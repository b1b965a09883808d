/*
 * Handles focus changes for one of two end-icon delegates, picked by kind. The clear-text branch
 * ignores the hasFocus argument and re-reads the field's text and focus state. The dropdown branch
 * stores the new focus and closes the menu when focus is lost.
 */
package app.textfield;

import android.view.View;

/**
 * Focus listener of the end-icon delegates: 0 (clear-text icon) shows the icon while the field has
 * focus and text; 1 (dropdown) records the focus and closes the dropdown when it is lost.
 */
public final class IconFocusListener implements View.OnFocusChangeListener {
    public final BaseIconDelegate delegate;
    public final int kind;

    public IconFocusListener(BaseIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 0) {
            // Kind 0 needs a ClearTextIconDelegate and any other kind a DropdownMenuDelegate; a
            // mismatch fails these casts.
            ClearTextIconDelegate clearText = (ClearTextIconDelegate) delegate;
            clearText.animateToVisible(clearText.hasTextAndFocus());
            return;
        }
        DropdownMenuDelegate dropdown = (DropdownMenuDelegate) delegate;
        dropdown.pendingFocus = hasFocus;
        if (!hasFocus) {
            dropdown.animateDropdown(false);
            // Cleared after animateDropdown(false), so justDismissed ends false whenever focus is
            // lost.
            dropdown.justDismissed = false;
        }
    }
}
