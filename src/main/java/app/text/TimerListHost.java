/*
 * Pairs a fragment object with an int kind. Both are fixed at construction.
 */
package app.text;

/** Host of the timer list (TimerAdapter.callback): fragment is the TimersFragment that shows it. */
public final class TimerListHost {
    public final Object fragment;
    public final int kind;

    public TimerListHost(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
