package app.alarm.ui;

import app.binding.ClockTextBinding;
import recycler.ItemHolder;

/**
 * Holder for the header row at position 0; it handles no clicks.
 */
public final class ClockViewHolder extends ItemHolder {
    public final WorldClockAdapter adapter;
    public final ClockTextBinding binding;

    public ClockViewHolder(WorldClockAdapter worldClockAdapter, ClockTextBinding clockTextBinding) {
        super(clockTextBinding.e);
        this.adapter = worldClockAdapter;
        this.binding = clockTextBinding;
    }
}
