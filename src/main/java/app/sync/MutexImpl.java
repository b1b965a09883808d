/*
 * Abstract mutex whose holder is kept in the volatile owner field, which ownerUpdater changes
 * atomically. Subclasses implement unlock for a given owner.
 */
package app.sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The mutex whose owner field (updated through ownerUpdater) names the lock holder; unlock(owner)
 * unlocks.
 */
public abstract class MutexImpl {
    public volatile Object owner;
    /**
     * The updater requires a volatile Object field named exactly owner. A renamed or non-volatile
     * field makes newUpdater throw during class initialization.
     */
    public static final AtomicReferenceFieldUpdater ownerUpdater = AtomicReferenceFieldUpdater.newUpdater(MutexImpl.class, Object.class, "owner");

    public abstract void unlock(Object owner);
}
