package app.sync;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Cancellation callback: mode 0 only unlocks, other modes clear the owner before unlocking
public final class CancelHandler extends Lambda implements Function1 {
    public final int mode;
    public final MutexImpl owner;
    public final OwnedContinuation wrapper;

    public CancelHandler(MutexImpl owner, OwnedContinuation wrapper, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cause is never read. Mode 0 comes from OwnedContinuation.resume, which already cleared
        // the owner field.
        switch (mode) {
            case 0:
                this.wrapper.getClass();
                this.owner.unlock(null);
                return Unit.INSTANCE;
            // Mode 1 comes from OwnedContinuation.tryResume, which clears the owner field only
            // when a resume token is returned, so the field is cleared here before calling unlock.
            default:
                AtomicReferenceFieldUpdater ownerUpdater = MutexImpl.ownerUpdater;
                this.wrapper.getClass();
                MutexImpl owner = this.owner;
                ownerUpdater.set(owner, null);
                owner.unlock(null);
                return Unit.INSTANCE;
        }
    }
}
