/*
 * Wraps the map together with an atomic flag, so reads and sets of frozen stay consistent across
 * threads.
 */
package preferences

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The mutable preferences map the copied DataStore lambdas work on (DataStore is not used by the
 * app); frozen is set once the snapshot may no longer change.
 */
class PreferencesSnapshot(val preferencesMap: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    val frozen = AtomicBoolean(startFrozen)
}
