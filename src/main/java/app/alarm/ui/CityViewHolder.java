/*
 * Holds one city row's binding and its adapter. At construction it wires two CityClickListener
 * instances, type 0 on the row root and type 1 on the checkbox, and both lead to the same
 * bindCityItem path.
 */
package app.alarm.ui;

import app.binding.ItemSelectCityBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CityViewHolder extends ViewHolder {
    public final CityAdapter adapter;
    public final ItemSelectCityBinding binding;

    public CityViewHolder(final CityAdapter adapter, ItemSelectCityBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new CityClickListener(this, adapter, 0));
        CityClickListener checkListener = new CityClickListener(this, adapter, 1);
        binding.checkBox.setOnClickListener(checkListener);
    }
}
