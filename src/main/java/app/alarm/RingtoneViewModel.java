/*
 * Holds the dependencies that ringtone jobs read from it, such as appContext for content queries.
 */
package app.alarm;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import ringtone.RingtoneRepository;

import java.util.Locale;

/**
 * Holds the application context, the ringtone repository and the default locale.
 */
public final class RingtoneViewModel extends ViewModel {

    public final Context appContext;
    public final RingtoneRepository ringtoneRepository;
    /**
     * Captured once at construction, so a later change of the default locale is not reflected
     * here.
     */
    public final Locale locale;

    public RingtoneViewModel(Context context, RingtoneRepository ringtoneRepository) {
        super();
        this.appContext = context;
        this.ringtoneRepository = ringtoneRepository;
        this.locale = Locale.getDefault();
    }
}
