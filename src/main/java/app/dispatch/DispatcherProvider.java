/*
 * Supplies a coroutine context for callers to run their work in.
 */
package app.dispatch;

public interface DispatcherProvider {
    kotlin.coroutines.CoroutineContext getDispatcher();
}
