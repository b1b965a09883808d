package app.dispatch;

import kotlin.coroutines.CoroutineContext;

/**
 * The continuation that a wrapper such as OwnedContinuation forwards to; x is its context.
 */
public abstract class CancellableContinuationImpl implements CancellableContinuation, Waiter {
    public CoroutineContext x;
}
