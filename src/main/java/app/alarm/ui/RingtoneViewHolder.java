package app.alarm.ui;

import app.binding.ItemRingtoneBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RingtoneViewHolder extends ViewHolder {
    public final RingtoneAdapter adapter;
    public final ItemRingtoneBinding binding;

    /**
     * The row click uses listener mode 0 and the delete button uses mode 1. Both share this holder
     * and adapter.
     */
    public RingtoneViewHolder(RingtoneAdapter adapter, ItemRingtoneBinding ringtoneBinding) {
        super(ringtoneBinding.getRoot());
        this.adapter = adapter;
        this.binding = ringtoneBinding;
        ringtoneBinding.getRoot().setOnClickListener(new ItemClickListener(this, adapter, 0));
        ItemClickListener itemClick = new ItemClickListener(this, adapter, 1);
        ringtoneBinding.deleteButton.setOnClickListener(itemClick);
    }
}
