/*
 * Holds the header row's binding, whose tick views StopwatchAdapter starts and stops, with a link
 * back to that adapter.
 */
package app.alarm.ui;

import views.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class StopwatchViewHolder extends ViewHolder {
    public final HeaderBinding binding;
    public final StopwatchAdapter adapter;

    public StopwatchViewHolder(StopwatchAdapter adapter, HeaderBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
