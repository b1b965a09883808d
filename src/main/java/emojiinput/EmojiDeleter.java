/*
 * Static pass-through to EmojiCompat.handleDeleteSurroundingText for input connections; a false
 * result leaves the text unchanged for the ordinary deleteSurroundingText to handle.
 */
package emojiinput;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/**
 * Emoji-aware deleteSurroundingText (emoji2's delete helper): true when it deleted a whole emoji.
 */
public final class EmojiDeleter {
    public static boolean delete(InputConnection connection, Editable editable, int beforeLength,
            int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(connection, editable, beforeLength, afterLength, inCodePoints);
    }
}
