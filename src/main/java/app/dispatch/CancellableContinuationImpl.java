/*
 * Adds a mutable context field on top of the continuation and Waiter contracts; no method is
 * implemented here.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

/**
 * The continuation that a wrapper such as OwnedContinuation forwards to, with the context it runs in.
 */
public abstract class CancellableContinuationImpl implements CancellableContinuation, Waiter {
    public CoroutineContext context;
}
