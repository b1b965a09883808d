/*
 * Static helper that reports whether an EditText accepts typing, judged only by its input type.
 * The class cannot be instantiated.
 */
package app.textfield;

import android.text.InputType;
import android.widget.EditText;

/**
 * Text-field helper (Material's EditTextUtils, not public).
 */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** Whether the user can type into the field (input type is not TYPE_NULL). */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
