/*
 * Pairs a base key with a cast function, so a lookup under the base key can be narrowed to a
 * subtype; ElementCaster is such a cast for Dispatcher.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * A context key for a subtype of the element stored under baseKey; safeCast returns the element
 * as that subtype, or null when it is not one.
 */
public final class SubtypeKey implements CoroutineContext.Key {
    public final CoroutineContext.Key baseKey;
    public final Function1 safeCast;

    public SubtypeKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        this.baseKey = baseKey;
        this.safeCast = safeCast;
    }
}
