/*
 * Bridges EmojiCompat's asynchronous load to one edit text by handing it to
 * EmojiTextWatcher.processText when loading completes.
 */
package app.emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * When EmojiCompat finishes loading, processes the text already typed into the edit text.
 */
public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    public final EditText editText;

    public EmojiInitCallback(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onInitialized() {
        // Passing the succeeded state is valid because onInitialized runs only after a successful
        // load.
        EmojiTextWatcher.processText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED);
    }
}
