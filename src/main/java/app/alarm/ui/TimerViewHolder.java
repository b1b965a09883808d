/*
 * Holds a timer row's binding and, at construction, attaches four TimerRowClickHandler instances
 * through ViewClicks.setClickAction. Type 0 goes on play/pause, 1 on delete, 2 on reset and 3 on
 * the label, and each handler gets this holder and the adapter.
 */
package app.alarm.ui;

import clicks.ViewClicks;
import app.viewbinding.TimerItemBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TimerViewHolder extends ViewHolder {
    public final TimerAdapter adapter;
    public final TimerItemBinding binding;

    public TimerViewHolder(TimerAdapter adapter, TimerItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ViewClicks.setClickAction(binding.playPauseButton, new TimerRowClickHandler(this, this.adapter, 0));
        ViewClicks.setClickAction(binding.deleteButton, new TimerRowClickHandler(this, this.adapter, 1));
        ViewClicks.setClickAction(binding.resetButton, new TimerRowClickHandler(this, this.adapter, 2));
        ViewClicks.setClickAction(binding.label, new TimerRowClickHandler(this, this.adapter, 3));
    }
}
