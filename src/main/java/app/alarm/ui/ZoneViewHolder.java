package app.alarm.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import holders.MultiHolder;
import app.activity.tasks.MultiActionClickListener;
import recycler.ItemHolder;

public final class ZoneViewHolder extends ItemHolder {
    public final RingtoneAdapter adapter;
    public final MultiHolder binding;

    /**
     * The root click listener is attached once per holder, not per bind, and receives the adapter
     * rather than an item.
     */
    public ZoneViewHolder(RingtoneAdapter ringtoneAdapter, MultiHolder multiHolder) {
        super((ConstraintLayout) multiHolder.root);
        this.adapter = ringtoneAdapter;
        this.binding = multiHolder;
        ((ConstraintLayout) this.binding.root).setOnClickListener(new MultiActionClickListener(this.adapter, 2));
    }
}
