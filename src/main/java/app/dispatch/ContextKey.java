/*
 * Two shared coroutine context keys, each a distinct instance compared by identity.
 */
package app.dispatch;

public final class ContextKey implements kotlin.coroutines.CoroutineContext.Key {
    public static final ContextKey immediateKey = new ContextKey();
    public static final ContextKey unconfinedKey = new ContextKey();
}
