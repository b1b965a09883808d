/*
 * Immutable pair whose owner and item are aliases of first and second. The constructor takes type
 * between them, for example (fragment, 6, alarm).
 */
package holders;

/**
 * A pair handed to a dialog. type 6: delete an alarm (owner = AlarmListFragment, item =
 * AlarmEntity); type 7: delete a city (owner = CityListFragment, item = CityEntity); type 8: rename
 * a timer (first = TimerEntity, second = TimersFragment).
 */
public final class ValueHolder {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object owner;
    public final Object item;

    public ValueHolder(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.owner = first;
        this.item = second;
    }
}
