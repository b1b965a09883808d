/*
 * Immutable holder; delegate is typed Object, so callers cast it to reach the fragment.
 */
package handlers;

/** Host of the world-clock list: delegate is the CityListFragment that shows it. */
public final class WorldClockListHost {
    public final Object delegate;

    public WorldClockListHost(Object delegate) {
        this.delegate = delegate;
    }
}
