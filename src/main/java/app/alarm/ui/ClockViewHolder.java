package app.alarm.ui;

import app.binding.ClockTextBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder for the header row at position 0; it handles no clicks.
 */
public final class ClockViewHolder extends ViewHolder {
    public final WorldClockAdapter adapter;
    public final ClockTextBinding binding;

    public ClockViewHolder(WorldClockAdapter worldClockAdapter, ClockTextBinding clockTextBinding) {
        super(clockTextBinding.getRoot());
        this.adapter = worldClockAdapter;
        this.binding = clockTextBinding;
    }
}
