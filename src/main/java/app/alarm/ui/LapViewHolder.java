/*
 * Holds one lap row's binding and its owning StopwatchAdapter, from which onBindViewHolder reads
 * the lap item and item count.
 */
package app.alarm.ui;

import views.LapBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LapViewHolder extends ViewHolder {
    public final LapBinding binding;
    public final StopwatchAdapter adapter;

    public LapViewHolder(StopwatchAdapter adapter, LapBinding lapBinding) {
        super(lapBinding.root);
        this.adapter = adapter;
        this.binding = lapBinding;
    }
}
