/*
 * Adds or removes emoji handling on a TextView according to an enabled flag. It does this by
 * wrapping the view's transformation method in EmojiTransformationMethod and appending a single
 * EmojiInputFilter. setEnabled stores the flag and then reapplies both steps to the view.
 * Disabling unwraps the transformation and strips emoji filters, while enabling puts them back.
 * Both steps return their input unchanged when it is already in the wanted form, so repeated calls
 * don't stack wrappers or filters.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import emojiview.EmojiHelperBase;

public final class EmojiTextViewHelper extends EmojiHelperBase {
   public final TextView textView;
   public final EmojiInputFilter emojiFilter;
   /**
    * EmojiTextViewDelegate writes this field directly when EmojiCompat is not configured, without
    * updating the view.
    */
   public boolean enabled;

   public EmojiTextViewHelper(TextView textView) {
      this.textView = textView;
      this.enabled = true;
      this.emojiFilter = new EmojiInputFilter(textView);
   }

   @Override
   public final void setAllCaps(boolean allCaps) {
      // Only true rewraps the current transformation; false leaves it as it is.
      if (allCaps) {
         TextView view = this.textView;
         view.setTransformationMethod(this.wrapTransformationMethod(view.getTransformationMethod()));
      }

   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      TextView view = this.textView;
      view.setTransformationMethod(this.wrapTransformationMethod(view.getTransformationMethod()));
      view.setFilters(this.getFilters(view.getFilters()));
   }

   @Override
   public final TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      if (this.enabled) {
         // An existing EmojiTransformationMethod is returned as is, and password transformations
         // are left unwrapped.
         return method instanceof EmojiTransformationMethod ? method : (!(method instanceof PasswordTransformationMethod) ? new EmojiTransformationMethod(method) : method);
      } else {
         // Unwraps one level by returning the wrapped method; a method of any other type is
         // returned unchanged.
         return method instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod)method).transformationMethod : method;
      }
   }

   @Override
   public final InputFilter[] getFilters(InputFilter[] filters) {
      if (!this.enabled) {
         // Records the index of every EmojiInputFilter, whoever created it, not just this helper's
         // emojiFilter.
         SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);

         int index;
         for(index = 0; index < filters.length; ++index) {
            InputFilter filter = filters[index];
            if (filter instanceof EmojiInputFilter) {
               emojiFilters.put(index, filter);
            }
         }

         if (emojiFilters.size() != 0) {
            int length = filters.length;
            // Example: [A, E, B] with E at index 1 gives a two-slot array, and copying indices 0
            // and 2 yields [A, B].
            InputFilter[] remaining = new InputFilter[filters.length - emojiFilters.size()];
            int source = 0;

            int target;
            for(target = 0; source < length; ++source) {
               // A negative indexOfKey means this index was not recorded as an emoji filter, so it
               // is kept.
               if (emojiFilters.indexOfKey(source) < 0) {
                  remaining[target] = filters[source];
                  ++target;
               }
            }

            return remaining;
         } else {
            // With no emoji filter found, the same array is returned rather than a copy.
            return filters;
         }
      } else {
         int length = filters.length;

         for(int index = 0; index < length; ++index) {
            // This is an identity check, so a different EmojiInputFilter instance doesn't count
            // and this helper's own filter is still appended.
            if (filters[index] == this.emojiFilter) {
               return filters;
            }
         }

         // Example: [A, B] becomes a new array [A, B, emojiFilter], and the input array is left
         // unmodified.
         InputFilter[] extended = new InputFilter[filters.length + 1];
         System.arraycopy(filters, 0, extended, 0, length);
         extended[length] = this.emojiFilter;
         return extended;
      }
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }
}
