package preferences

/** Wraps [transform] so that the snapshot it returns gets its frozen flag set. */
fun markPreferencesReady(
    transform: suspend (PreferencesSnapshot) -> Any?
): suspend (PreferencesSnapshot) -> PreferencesSnapshot =
    { snapshot ->
        val transformed = transform(snapshot) as PreferencesSnapshot
        transformed.frozen.set(true)
        transformed
    }
