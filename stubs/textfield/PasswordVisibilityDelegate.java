package textfield;

import android.widget.EditText;

/**
 * Stands for the Material text field's password-visibility end icon, whose click
 * MultiActionClickListener's default branch handles. Nothing in the app constructs it; it holds only the
 * members that branch uses.
 */
public class PasswordVisibilityDelegate {
    public EditText textView;

    public void updateIconState() {
    }
}
