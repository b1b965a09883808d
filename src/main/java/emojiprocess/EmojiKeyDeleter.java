/*
 * Maps a delete key press onto EmojiCompat.handleOnKeyDown; forwardDelete chooses the key code, so
 * the emoji after the cursor is removed instead of the one before it.
 */
package emojiprocess;

import android.text.Editable;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiCompat;

/**
 * Deletes a whole emoji for a DEL (or forward DEL) key press; false when there is none to delete.
 */
public final class EmojiKeyDeleter {
    private EmojiKeyDeleter() {
    }

    public static boolean delete(Editable editable, KeyEvent event, boolean forwardDelete) {
        return EmojiCompat.handleOnKeyDown(editable, forwardDelete ? KeyEvent.KEYCODE_FORWARD_DEL : KeyEvent.KEYCODE_DEL, event);
    }
}
