package app.alarm.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.LayoutBinding;
import app.activity.tasks.MultiActionClickListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ZoneViewHolder extends ViewHolder {
    public final RingtoneAdapter adapter;
    public final LayoutBinding binding;

    /**
     * The root click listener is attached once per holder, not per bind, and receives the adapter
     * rather than an item.
     */
    public ZoneViewHolder(RingtoneAdapter ringtoneAdapter, LayoutBinding multiHolder) {
        super((ConstraintLayout) multiHolder.root);
        this.adapter = ringtoneAdapter;
        this.binding = multiHolder;
        ((ConstraintLayout) this.binding.root).setOnClickListener(new MultiActionClickListener(this.adapter, 2));
    }
}
