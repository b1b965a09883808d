package app.alarm

import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.VibrationPattern
import app.ads.AppHelper

class LocaleSettingsLoader(private val localeHolder: LocaleViewModel, private val settings: Function1<Any?, Unit>):
    suspend (CoroutineScope) -> Unit {
    constructor(localeHolder: LocaleViewModel, settings: Function1<Any?, Unit>, completion: kotlin.coroutines.Continuation<*>?) : this(localeHolder, settings)

    override suspend fun invoke(scope: CoroutineScope) {
        val context = localeHolder.appContext
        val configuration = Configuration(context.resources.configuration)
        // A copy of the configuration takes the locale, so the app's own resources keep theirs.
        configuration.setLocale(localeHolder.locale)
        // Labels are built in the derived context, so they follow the holder's locale.
        val updatedContext = context.createConfigurationContext(configuration)

        val m = AppHelper.buildVibrationPatterns(updatedContext)

        val list = ArrayList<VibrationPattern>()

        // Relies on the map's iteration order and needs at least ten entries, else
        // IndexOutOfBoundsException; entries past the tenth are dropped.
        list.add(VibrationPattern(m.keys.elementAt(0), m.values.elementAt(0)))
        list.add(VibrationPattern(m.keys.elementAt(1), m.values.elementAt(1)))
        list.add(VibrationPattern(m.keys.elementAt(2), m.values.elementAt(2)))
        list.add(VibrationPattern(m.keys.elementAt(3), m.values.elementAt(3)))
        list.add(VibrationPattern(m.keys.elementAt(4), m.values.elementAt(4)))
        list.add(VibrationPattern(m.keys.elementAt(5), m.values.elementAt(5)))
        list.add(VibrationPattern(m.keys.elementAt(6), m.values.elementAt(6)))
        list.add(VibrationPattern(m.keys.elementAt(7), m.values.elementAt(7)))
        list.add(VibrationPattern(m.keys.elementAt(8), m.values.elementAt(8)))
        list.add(VibrationPattern(m.keys.elementAt(9), m.values.elementAt(9)))
        // Delivered on the main dispatcher.
        withContext(Dispatchers.Main) {
            settings.invoke(list)
        }

    }
}
