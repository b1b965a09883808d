/*
 * Holds the data-bound header row that WorldClockAdapter shows at position 0, keeping the adapter
 * so binding can read its time pattern.
 */
package app.alarm.ui;

import app.binding.ItemClockBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ClockViewHolder extends ViewHolder {
    public final WorldClockAdapter adapter;
    public final ItemClockBinding binding;

    public ClockViewHolder(WorldClockAdapter worldClockAdapter, ItemClockBinding clockBinding) {
        super(clockBinding.getRoot());
        this.adapter = worldClockAdapter;
        this.binding = clockBinding;
    }
}
