/*
 * Builds the vibration pattern choices, with labels resolved in a LocaleViewModel's locale, and
 * hands the list to a callback. The building runs on whatever dispatcher launched this suspend
 * lambda; only the callback is moved to Dispatchers.Main. The map from
 * AppHelper.buildVibrationPatterns is read by position, and its first ten key/value pairs become
 * ten VibrationPattern items in that order.
 */
package app.alarm

import android.content.res.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.VibrationPattern
import app.ads.AppHelper

class VibrationPatternsLoader(private val localeHolder: LocaleViewModel, private val onLoaded: Function1<Any?, Unit>):
    suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is accepted and dropped; only the holder and the callback are kept.
     */
    constructor(localeHolder: LocaleViewModel, onLoaded: Function1<Any?, Unit>, completion: kotlin.coroutines.Continuation<*>?) : this(localeHolder, onLoaded)

    /**
     * appContext and locale are read on each run, so a locale changed on the holder between
     * launches is used by the next run.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val context = localeHolder.appContext
        val configuration = Configuration(context.resources.configuration)
        // A copy of the configuration takes the locale, so the app's own resources keep theirs.
        configuration.setLocale(localeHolder.locale)
        // Labels are built in the derived context, so they follow the holder's locale.
        val updatedContext = context.createConfigurationContext(configuration)

        val patterns = AppHelper.buildVibrationPatterns(updatedContext)

        val list = ArrayList<VibrationPattern>()

        // Relies on the map's iteration order and needs at least ten entries, else
        // IndexOutOfBoundsException; entries past the tenth are dropped.
        list.add(VibrationPattern(patterns.keys.elementAt(0), patterns.values.elementAt(0)))
        list.add(VibrationPattern(patterns.keys.elementAt(1), patterns.values.elementAt(1)))
        list.add(VibrationPattern(patterns.keys.elementAt(2), patterns.values.elementAt(2)))
        list.add(VibrationPattern(patterns.keys.elementAt(3), patterns.values.elementAt(3)))
        list.add(VibrationPattern(patterns.keys.elementAt(4), patterns.values.elementAt(4)))
        list.add(VibrationPattern(patterns.keys.elementAt(5), patterns.values.elementAt(5)))
        list.add(VibrationPattern(patterns.keys.elementAt(6), patterns.values.elementAt(6)))
        list.add(VibrationPattern(patterns.keys.elementAt(7), patterns.values.elementAt(7)))
        list.add(VibrationPattern(patterns.keys.elementAt(8), patterns.values.elementAt(8)))
        list.add(VibrationPattern(patterns.keys.elementAt(9), patterns.values.elementAt(9)))
        // Delivered on the main dispatcher.
        withContext(Dispatchers.Main) {
            // The list reaches the callback typed as Any?, so the receiver has to cast it back to
            // a list of VibrationPattern.
            onLoaded.invoke(list)
        }

    }
}
