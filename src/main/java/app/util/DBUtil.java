package app.util;

import android.text.Spanned;
import android.widget.TextView;

/**
 * The data-binding setter for android:text (databinding-adapters' TextViewBindingAdapter, a library
 * that is not on the class path): skips a write whose text is unchanged, so the cursor stays put.
 */
public final class DBUtil {
    private DBUtil() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
