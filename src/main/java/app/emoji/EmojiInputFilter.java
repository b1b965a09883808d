/*
 * Filters inserted text through EmojiCompat whenever emoji processing can run.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input filter that runs EmojiCompat over inserted text once it has loaded (emoji2's
 * EmojiInputFilter, not public).
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning source unchanged keeps the insertion as typed in these cases: layout preview,
        // an unconfigured or unloaded EmojiCompat, or a null source.
        if (textView.isInEditMode() || !EmojiCompat.isConfigured()
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED || source == null) {
            return source;
        }
        // A whole-source insertion is processed as given; otherwise only the start to end range is
        // processed and returned.
        if (start == 0 && end == source.length()) {
            return EmojiCompat.get().process(source);
        }
        return EmojiCompat.get().process(source.subSequence(start, end));
    }
}
