package app.alarm.ui;

import app.binding.CheckableClockBinding;

import v0.d0_2;

public final class CityViewHolder extends d0_2 {
    public final CityAdapter adapter;
    public final CheckableClockBinding binding;

    public CityViewHolder(final CityAdapter adapter, CheckableClockBinding binding) {
        super(binding.e);
        this.adapter = adapter;
        this.binding = binding;
        // The row and the checkbox get separate listeners. A clickable checkbox takes its own
        // taps, so the row listener does not also fire.
        binding.e.setOnClickListener(new CityClickListener(this, adapter, 0));
        CityClickListener checkListener = new CityClickListener(this, adapter, 1);
        binding.checkBox.setOnClickListener(checkListener);
    }
}
