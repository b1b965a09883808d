/*
 * Guards an EmojiTextViewHelper so that each call reaches it only once EmojiCompat is configured.
 * Before configuration, allCaps is ignored, transformation methods and filters come back
 * unchanged, and setEnabled only stores the flag on the helper. isEnabled always reads the
 * helper's flag, so a value set before configuration is kept for later calls.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import emojiview.EmojiHelperBase;

public final class EmojiTextViewDelegate extends EmojiHelperBase {
   public final EmojiTextViewHelper helper;

   public EmojiTextViewDelegate(TextView textView) {
      super();
      this.helper = new EmojiTextViewHelper(textView);
   }

   @Override
   public final void setAllCaps(boolean allCaps) {
      if (!EmojiCompat.isConfigured()) {
         return;
      }

      this.helper.setAllCaps(allCaps);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      if (!EmojiCompat.isConfigured()) {
         // Setting the field directly skips the helper's setEnabled, which would rewrap the
         // TextView's transformation method and filters.
         this.helper.enabled = enabled;
      } else {
         this.helper.setEnabled(enabled);
      }
   }

   @Override
   public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      if (!EmojiCompat.isConfigured()) {
         return method;
      } else {
         return this.helper.wrapTransformationMethod(method);
      }
   }

   @Override
   public final InputFilter[] getFilters(InputFilter[] filters) {
      if (!EmojiCompat.isConfigured()) {
         return filters;
      } else {
         return this.helper.getFilters(filters);
      }
   }

   @Override
   public final boolean isEnabled() {
      return this.helper.enabled;
   }
}
