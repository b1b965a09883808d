/*
 * View model that produces a fixed set of language entries. The list is built on the calling
 * thread and delivered later through a post to the main looper.
 */
package app.alarm;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import model.ItemModel;

/**
 * The language screen's view model.
 */
public final class LanguageViewModel extends ViewModel {

    /**
     * Builds the language list (the languages the app has strings for: English, Spanish, French) and
     * hands it to the callback on the main thread.
     */
    public final void loadLanguages(final Function1 callback) {
        // The list is created fresh on each call, so separate calls never share one list.
        final ArrayList languages = new ArrayList();
        languages.add(new ItemModel("en", "English", com.callanix.alarm.timer.R.drawable.ic_flag, "English", "English", false));
        languages.add(new ItemModel("es", "Español", com.callanix.alarm.timer.R.drawable.ic_flag_es, "Español", "Spanish", false));
        languages.add(new ItemModel("fr", "Français", com.callanix.alarm.timer.R.drawable.ic_flag_fr, "Français", "French", false));
        // Posting defers the callback even when loadLanguages is called on the main thread, so the
        // method always returns before the callback runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.invoke(languages);
            }
        });
    }
}
