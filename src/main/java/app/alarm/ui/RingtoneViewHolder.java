package app.alarm.ui;

import app.binding.IconStatusBinding;

import v0.d0_2;

public final class RingtoneViewHolder extends d0_2 {
    public final RingtoneAdapter adapter;
    public final IconStatusBinding binding;

    /**
     * The row click uses listener mode 0 and the second icon uses mode 1. Both share this holder
     * and adapter.
     */
    public RingtoneViewHolder(RingtoneAdapter adapter, IconStatusBinding iconStatusBinding) {
        super(iconStatusBinding.e);
        this.adapter = adapter;
        this.binding = iconStatusBinding;
        iconStatusBinding.e.setOnClickListener(new ItemClickListener(this, adapter, 0));
        ItemClickListener itemClick = new ItemClickListener(this, adapter, 1);
        iconStatusBinding.secondIcon.setOnClickListener(itemClick);
    }
}
