package app.emoji;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import emojiinput.EmojiDeleter;

/**
 * Wraps the editor's connection so that emoji-aware deletion gets the first try at delete
 * requests, before the wrapped connection sees them.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
   public final EditText editText;
   public final EmojiDeleter deleter;

   public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo info) {
      super(connection, false);
      EmojiDeleter emojiDeleter = new EmojiDeleter();
      this.editText = editText;
      this.deleter = emojiDeleter;
      // Extras are written only when EmojiCompat has an instance and has loaded. Otherwise
      // EditorInfo is left untouched.
      if (EmojiCompat.isConfigured()) {
         EmojiCompat emojiCompat = EmojiCompat.get();
         if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            if (info != null) {
               if (info.extras == null) {
                  // Created here so updateEditorInfo below has a bundle to write to.
                  info.extras = new Bundle();
               }

               // Writes the metadata version and the replaceAll flag into the extras.
               emojiCompat.updateEditorInfo(info);
            }
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // When the deleter handles the request, the wrapped connection is skipped. The lengths here
      // are in chars.
      return EmojiDeleter.delete(this, editable, beforeLength, afterLength, false) ? true : super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // Same as above, but the lengths count code points.
      return EmojiDeleter.delete(this, editable, beforeLength, afterLength, true) ? true : super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
