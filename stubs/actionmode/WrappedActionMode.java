package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

// Stand-in for a library class that an unused role of city.CityDao names; only the members
// that role names. Never called at run time.
public final class WrappedActionMode extends SupportActionModeWrapper {
   public final ActionMode wrappedMode;

   public WrappedActionMode(Context context, ActionMode mode) {
      super(context, mode);
      this.wrappedMode = mode;
   }
}
