/*
 * Hands a MutexImpl lock to a waiting coroutine. On resume, the mutex owner field is cleared. A
 * CancelHandler is registered so that a waiter cancelled after resuming releases the lock through
 * unlock.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.dispatch.CancellableContinuation;
import app.dispatch.CancellableContinuationImpl;
import app.dispatch.Waiter;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

import kotlin.Unit;

/**
 * Wraps a MutexImpl waiter; everything except resume and tryResume is forwarded unchanged to the
 * delegate.
 */
public final class OwnedContinuation implements CancellableContinuation, Waiter {
    public final MutexImpl owner;
    public final CancellableContinuationImpl delegate;

    public OwnedContinuation(MutexImpl owner, CancellableContinuationImpl delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.context;
    }

    @Override
    public final void resumeWith(Object value) {
        delegate.resumeWith(value);
    }

    @Override
    public final void completeResume(Object value) {
        delegate.completeResume(value);
    }

    @Override
    public final void resume(Object token, Function1 onCancellation) {
        // The token and onCancellation arguments are ignored: it always resumes with Unit and its
        // own handler.
        Unit unit = Unit.INSTANCE;
        AtomicReferenceFieldUpdater ownerUpdater = MutexImpl.ownerUpdater;
        MutexImpl owner = this.owner;
        // The owner is cleared before resuming, whatever happens next, which is why this handler
        // uses mode 0 and only unlocks.
        ownerUpdater.set(owner, null);
        CancelHandler handler = new CancelHandler(owner, this, 0);
        delegate.resume(unit, handler);
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final Symbol tryResume(Object token, Function1 onCancellation) {
        // The token must be Unit or the cast throws ClassCastException. The given onCancellation
        // is replaced by a mode-1 CancelHandler.
        Unit unit = (Unit) token;
        MutexImpl owner = this.owner;
        CancelHandler handler = new CancelHandler(owner, this, 1);
        Symbol resumeToken = delegate.tryResume(unit, handler);
        // A null token means the delegate could not be resumed, and the owner field is left as it
        // was.
        if (resumeToken != null) {
            MutexImpl.ownerUpdater.set(owner, null);
        }
        return resumeToken;
    }
}
