/*
 * Runs EmojiCompat over text as it is typed into an EditText. For each change that doesn't shrink
 * the text, it processes just the changed range if EmojiCompat has loaded. While loading is in
 * progress or not yet started, it registers an EmojiInitCallback for the view instead. processText
 * is the whole-text counterpart: once loading has succeeded, it processes the entire editable of
 * an attached EditText and restores the selection. The before and after hooks do nothing.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
   public final EditText editText;
   public EmojiInitCallback initCallback;
   public boolean enabled;

   public EmojiTextWatcher(EditText editText) {
      this.editText = editText;
      this.enabled = true;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      EditText view = this.editText;
      // Skips all work in layout previews, where isInEditMode is true.
      if (view.isInEditMode()) {
         return;
      }

      if (!this.enabled) {
         return;
      }

      if (!EmojiCompat.isConfigured()) {
         return;
      }

      // Pure deletions (before greater than count) are ignored, so only insertions and
      // replacements that keep or grow the length are processed.
      if (before <= count) {
         if (!(text instanceof Spannable)) {
            return;
         }

         int loadState = EmojiCompat.get().getLoadState();
         // LOADING and DEFAULT fall through to callback registration, and any other state except
         // SUCCEEDED returns.
         if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
               if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                  return;
               }
            } else {
               // Example: inserting two characters at index 3 gives start 3 and count 2, so the
               // range 3 to 5 is processed.
               EmojiCompat.get().process((Spannable)text, start, count + start);
               return;
            }
         }

         EmojiCompat emojiCompat = EmojiCompat.get();
         // Created once and reused for every registerInitCallback() call.
         if (this.initCallback == null) {
            this.initCallback = new EmojiInitCallback(view);
         }

         // Registration repeats on every qualifying change before loading finishes, always with
         // the same callback instance.
         emojiCompat.registerInitCallback(this.initCallback);
      }
   }

   public static void processText(EditText editText, int loadState) {
      if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
         if (editText != null) {
            if (!editText.isAttachedToWindow()) {
               return;
            }

            Editable editable = editText.getEditableText();
            // The selection is captured before processing so it can be put back afterwards.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int end;
            // A null editable gives an end of 0.
            if (editable == null) {
               end = 0;
            } else {
               end = editable.length();
            }

            emojiCompat.process(editable, 0, end);
            // A negative value means that end is absent. When both are present the range is
            // restored, when one is present the cursor goes there, and when neither is present the
            // selection is left alone.
            if (selectionStart >= 0 && selectionEnd >= 0) {
               Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
               Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
               Selection.setSelection(editable, selectionEnd);
            }
         }
      }
   }
}
