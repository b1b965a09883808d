/*
 * A RecyclerView holder whose item view is the binding's root. The adapter and binding stay in
 * public final fields for the holder's lifetime, and clicks on the root go to
 * MultiActionClickListener in mode 2.
 */
package app.alarm.ui;

import bindings.LayoutBinding;
import app.activity.tasks.MultiActionClickListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AddRingtoneViewHolder extends ViewHolder {
    public final RingtoneAdapter adapter;
    public final LayoutBinding binding;

    /**
     * The root click listener is attached once per holder, not per bind, and receives the adapter
     * rather than an item.
     */
    public AddRingtoneViewHolder(RingtoneAdapter ringtoneAdapter, LayoutBinding binding) {
        super(binding.root);
        this.adapter = ringtoneAdapter;
        this.binding = binding;
        this.binding.root.setOnClickListener(new MultiActionClickListener(this.adapter, 2));
    }
}
