package app.alarm.ui;

import android.widget.ImageView;

import app.ext.ClickUtils;
import app.viewbinding.TimerItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import v0.d0_2;

public final class TimerViewHolder extends d0_2 {
    public final TimerAdapter adapter;
    public final TimerItemBinding binding;

    public TimerViewHolder(TimerAdapter adapter, TimerItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Each button gets its own id from 0 to 3, so one listener class can handle all four. The
        // ids must stay distinct.
        ClickUtils.setOnClick((ImageView) binding.playPauseButton, new TimerClickListener(this, this.adapter, 0));
        ClickUtils.setOnClick((ImageView) binding.deleteButton, new TimerClickListener(this, this.adapter, 1));
        ClickUtils.setOnClick((ImageView) binding.resetButton, new TimerClickListener(this, this.adapter, 2));
        ClickUtils.setOnClick((MaterialTextView) binding.label, new TimerClickListener(this, this.adapter, 3));
    }
}
