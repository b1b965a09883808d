package app.sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The mutex whose owner field (updated through g) names the lock holder; e(owner) unlocks.
 */
public abstract class MutexImpl {
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater g = AtomicReferenceFieldUpdater.newUpdater(MutexImpl.class, Object.class, "owner");

    public abstract void e(Object owner);
}
