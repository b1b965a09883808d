/*
 * Shows a single-choice list of ItemModel rows, with the selection tracked by key. selectedKey and
 * selectedLabel hold the chosen item, and selectedPosition records where it sits so
 * SelectableViewHolder can clear the old row when another is tapped. Binding pushes each item's
 * selected flag into the data-binding layout.
 */
package app.alarm.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.binding.ItemLanguageBinding;
import model.ItemModel;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableAdapter extends ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    public String selectedKey;
    public String selectedLabel;
    public int selectedPosition;

    public SelectableAdapter(ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
        ItemModel itemModel = (ItemModel) getItem(position);
        // The position is refreshed whenever the row holding the selected key is bound, so it
        // follows the item after list changes.
        if (Intrinsics.areEqual(this.selectedKey, itemModel.key)) {
            this.selectedPosition = selectableViewHolder.getBindingAdapterPosition();
        }
        // Each bound item's flag is recomputed from the key, so a recycled row never keeps another
        // item's selection.
        itemModel.selected = Intrinsics.areEqual(this.selectedKey, itemModel.key);
        itemModel.notifyPropertyChanged(14);
        ItemLanguageBinding binding = selectableViewHolder.binding;
        binding.setVariable(6, itemModel);
        binding.item = itemModel;
        // The dirty flag is set under the binding's lock before invalidateAll asks for a full
        // rebind.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(6);
        binding.invalidateAll();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemLanguageBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558488, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SelectableViewHolder(this, binding);
    }
}
