package app.alarm;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.Locale;

/**
 * Keeps the application context and the default locale at creation time.
 */
public final class LocaleViewModel extends ViewModel {
   public final Context appContext;
   public final Locale locale;

   public LocaleViewModel(Context context) {
      super();
      this.appContext = context;
      // The default locale is read once, so a later change is not reflected.
      this.locale = Locale.getDefault();
   }
}
