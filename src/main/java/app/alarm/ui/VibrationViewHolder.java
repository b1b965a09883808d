package app.alarm.ui;

import app.binding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class VibrationViewHolder extends ViewHolder {
    public final VibrationAdapter adapter;
    public final ItemBinding binding;

    public VibrationViewHolder(final VibrationAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        // Clicks go to DialogClickListener case 0, which uses this holder to find the clicked row.
        binding.getRoot().setOnClickListener(new DialogClickListener(adapter, 0, this));
    }
}
