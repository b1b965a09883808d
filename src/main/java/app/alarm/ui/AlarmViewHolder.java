/*
 * Holds one alarm row's views and makes a tap on the whole row run ActionHandler kind 0, which
 * opens the editor for the alarm at the row's current position.
 */
package app.alarm.ui;

import bindings.ViewBindingHolder;
import clicks.ViewClicks;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AlarmViewHolder extends ViewHolder {
    public final AlarmListAdapter adapter;
    public final ViewBindingHolder binding;

    public AlarmViewHolder(AlarmListAdapter alarmListAdapter, ViewBindingHolder viewBinding) {
        super(viewBinding.root);
        this.adapter = alarmListAdapter;
        this.binding = viewBinding;
        ViewClicks.setClickAction(this.binding.root, new ActionHandler(alarmListAdapter, 0, this));
    }
}
