/*
 * Holds a vibration row's binding and sets a type 0 DialogClickListener on the row root, passing
 * the adapter and this holder so a click can update the selection.
 */
package app.alarm.ui;

import app.binding.ItemVibrationBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class VibrationViewHolder extends ViewHolder {
    public final VibrationAdapter adapter;
    public final ItemVibrationBinding binding;

    public VibrationViewHolder(final VibrationAdapter adapter, ItemVibrationBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new DialogClickListener(adapter, 0, this));
    }
}
