package preferences

import java.util.Collections

/** Wraps [transform] so that it works on a fresh copy of the snapshot and returns that copy. */
fun copyPreferences(
    transform: suspend (PreferencesSnapshot) -> Any?
): suspend (PreferencesSnapshot) -> PreferencesSnapshot =
    { snapshot ->
        val preferencesMap = Collections.unmodifiableMap(snapshot.preferencesMap)
        val copy = PreferencesSnapshot(LinkedHashMap(preferencesMap), false)
        transform(copy)
        copy
    }
