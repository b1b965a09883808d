package app.alarm.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.binding.AlarmItemBinding;
import model.ItemModel;
import recycler.BaseListAdapter;
import recycler.DiffCallback;
import recycler.ItemHolder;
import runtime.Intrinsics;

/**
 * Single-choice adapter. The selection is kept by key, with its label and position stored
 * alongside.
 */
public final class SelectableAdapter extends BaseListAdapter {
    public String selectedKey;
    public String selectedLabel;
    public int selectedPosition;

    public SelectableAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBind(ItemHolder holder, int position) {
        SelectableViewHolder selectableViewHolder = (SelectableViewHolder) holder;
        ItemModel itemModel = (ItemModel) getItem(position);
        // The position is re-derived from the key whenever the selected row binds, so it follows
        // an item that has moved.
        if (Intrinsics.areEqual(this.selectedKey, itemModel.key)) {
            this.selectedPosition = selectableViewHolder.position();
        }
        // Every bound model's flag is reset from the key, so a recycled row never keeps an old
        // mark.
        itemModel.selected = Intrinsics.areEqual(this.selectedKey, itemModel.key);
        itemModel.b(14);
        AlarmItemBinding binding = selectableViewHolder.binding;
        binding.k(itemModel);
        binding.item = itemModel;
        // The dirty flag is changed under the binding's own lock.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.b(6);
        binding.i();
    }

    @Override
    public final ItemHolder onCreate(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int flags = AlarmItemBinding.DEFAULT_FLAGS;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        AlarmItemBinding binding = (AlarmItemBinding) androidx.databinding.h_2.e(2131558488, inflater, viewGroup);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SelectableViewHolder(this, binding);
    }
}
