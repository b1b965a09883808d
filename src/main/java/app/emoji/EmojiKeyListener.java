/*
 * Wraps another KeyListener so that backspace and forward-delete first go to EmojiKeyDeleter, and
 * every other call passes straight to the wrapped listener. When EmojiKeyDeleter returns true, the
 * meta-key state in the editable is adjusted and the key counts as handled without reaching the
 * delegate. Otherwise the delegate's onKeyDown decides the result.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import emojiprocess.EmojiKeyDeleter;
import emojisupport.MetaKeyState;

public final class EmojiKeyListener implements KeyListener {
   public final KeyListener delegate;
   public final MetaKeyState metaKeyState;

   public EmojiKeyListener(KeyListener delegate) {
      MetaKeyState state = new MetaKeyState();
      this.delegate = delegate;
      this.metaKeyState = state;
   }

   @Override
   public void clearMetaKeyState(View view, Editable editable, int states) {
      this.delegate.clearMetaKeyState(view, editable, states);
   }

   @Override
   public int getInputType() {
      return this.delegate.getInputType();
   }

   @Override
   public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
      byte handled = 0;
      boolean result = false;
      boolean deleted;
      // KEYCODE_DEL (backspace) is passed with false, KEYCODE_FORWARD_DEL with true, and any other
      // key skips EmojiKeyDeleter.
      if (keyCode != KeyEvent.KEYCODE_DEL) {
         if (keyCode != KeyEvent.KEYCODE_FORWARD_DEL) {
            deleted = false;
         } else {
            deleted = EmojiKeyDeleter.delete(editable, event, true);
         }
      } else {
         deleted = EmojiKeyDeleter.delete(editable, event, false);
      }

      if (deleted) {
         // Resets one-shot meta states, such as a Shift that was pressed but not locked, because
         // the key was consumed here.
         MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
         handled = 1;
      }

      // Short-circuit evaluation means the delegate's onKeyDown is not called for a key that
      // EmojiKeyDeleter already handled.
      if (handled != 0 || this.delegate.onKeyDown(view, editable, keyCode, event)) {
         result = true;
      }

      return result;
   }

   @Override
   public boolean onKeyOther(View view, Editable editable, KeyEvent event) {
      return this.delegate.onKeyOther(view, editable, event);
   }

   @Override
   public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
      return this.delegate.onKeyUp(view, editable, keyCode, event);
   }
}
