package handlers;

/** Host of the world-clock list: delegate is the CityListFragment that shows it. */
public final class SeekBarListener {
    public final Object delegate;

    public SeekBarListener(Object delegate) {
        this.delegate = delegate;
    }
}
