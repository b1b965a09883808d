/*
 * Holds one owner reference, set at construction and never changed; no behaviour is defined here.
 */
package app.binder;

/**
 * Watches the bound service's binder for its owner (a ServiceConnectionManager).
 */
public final class DeathWatcher {
    public final Object owner;

    public DeathWatcher(Object owner) {
        this.owner = owner;
    }
}
