package app.alarm.ui;

import app.binding.ItemBinding;

import v0.d0_2;

public final class VibrationViewHolder extends d0_2 {
    public final VibrationAdapter adapter;
    public final ItemBinding binding;

    public VibrationViewHolder(final VibrationAdapter adapter, ItemBinding binding) {
        super(binding.e);
        this.adapter = adapter;
        this.binding = binding;
        // Clicks go to DialogClickListener case 0, which uses this holder to find the clicked row.
        binding.e.setOnClickListener(new DialogClickListener(adapter, 0, this));
    }
}
