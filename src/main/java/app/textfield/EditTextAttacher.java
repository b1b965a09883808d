/*
 * Moves the end-icon wiring to the edit text that a TextInputLayout currently holds. The text
 * watcher and the delegate's focus listener come off the old field and the watcher goes on the new
 * one. The delegate then attaches to the new field and is reapplied. Nothing happens when the
 * field is unchanged.
 */
package app.textfield;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttacher {
    public final EndIconLayout endLayout;

    public EditTextAttacher(EndIconLayout layout) {
        this.endLayout = layout;
    }

    public final void attachToLayout(TextInputLayout textInputLayout) {
        EndIconLayout layout = this.endLayout;
        if (layout.editText != textInputLayout.getEditText()) {
            TextView textView = layout.editText;
            EndIconTextWatcher endIconTextWatcher = layout.textWatcher;
            if (textView != null) {
                textView.removeTextChangedListener(endIconTextWatcher);
                // The focus listener is cleared only when it is the delegate's own, so a listener
                // set by other code stays in place.
                if (layout.editText.getOnFocusChangeListener() == layout.getDelegate().getEditTextFocusListener()) {
                    layout.editText.setOnFocusChangeListener(null);
                }
            }
            EditText editText = textInputLayout.getEditText();
            layout.editText = editText;
            if (editText != null) {
                editText.addTextChangedListener(endIconTextWatcher);
            }
            // Runs even when the new field is null; DropdownMenuDelegate rejects null with a
            // RuntimeException.
            layout.getDelegate().attachEditText(layout.editText);
            layout.applyDelegate(layout.getDelegate());
        }
    }
}
