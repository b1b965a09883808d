/*
 * Reads the language code from SharedPrefUtils and applies it to both the JVM default locale and
 * the given context's resources, so later string lookups through that context use it.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.alarm.SharedPrefUtils;

/** Applies the stored app language (prefs languageCode, default "en") to a context's resources. */
public final class TranslationUtils {
    public final SharedPrefUtils prefs;

    public TranslationUtils(SharedPrefUtils prefs) {
        this.prefs = prefs;
    }

    public final void applyLanguage(Context context) {
        String code = prefs.getLanguageCode();
        // A null or empty code falls back to English; the code becomes a language only, so "pt"
        // gives a Locale with no country.
        Locale locale = new Locale(code == null || code.isEmpty() ? "en" : code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Changes this Resources object in place; views already inflated keep their text until
        // they are loaded again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
