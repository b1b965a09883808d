/*
 * Runs every dispatched block at once on the calling thread and returns continuations unwrapped,
 * so there is nothing to release later.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

/**
 * The dispatcher that needs no dispatch: work runs in the caller's thread.
 */
public final class UnconfinedDispatcher extends Dispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Nested dispatches run recursively on the same stack, because nothing is queued.
        block.run();
    }

    @Override
    public <T> kotlin.coroutines.Continuation<T> interceptContinuation(kotlin.coroutines.Continuation<? super T> continuation) {
        return (kotlin.coroutines.Continuation<T>) continuation;
    }

    @Override
    public void releaseInterceptedContinuation(kotlin.coroutines.Continuation<?> continuation) {
    }
}
