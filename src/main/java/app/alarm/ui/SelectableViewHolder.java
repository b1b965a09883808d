/*
 * Moves the selection of a SelectableAdapter list when one of its rows is tapped, registering
 * itself as click listener on the row's card and radio views.
 */
package app.alarm.ui;

import android.view.View;

import app.binding.ItemLanguageBinding;
import model.ItemModel;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SelectableViewHolder extends ViewHolder implements View.OnClickListener {
    public final SelectableAdapter adapter;
    public final ItemLanguageBinding binding;

    public SelectableViewHolder(SelectableAdapter adapter, ItemLanguageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.card.setOnClickListener(this);
        binding.radio.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        boolean isItemClick = false;
        // Only clicks from views with one of these two ids move the selection; any other view, or
        // a null one, is ignored.
        if ((viewId != null && viewId.intValue() == 2131362131) || (viewId != null && viewId.intValue() == 2131362262)) {
            isItemClick = true;
        }
        if (isItemClick) {
            this.adapter.selectedKey = ((ItemModel) this.adapter.getItem(this.getBindingAdapterPosition())).key;
            this.adapter.selectedLabel = ((ItemModel) this.adapter.getItem(this.getBindingAdapterPosition())).label;
            int previous = this.adapter.selectedPosition;
            // A value of -1 means no previous row is recorded; otherwise that item's flag is
            // cleared and notified before the tapped row is marked.
            if (previous != -1) {
                ItemModel itemModel = (ItemModel) this.adapter.getItem(previous);
                itemModel.selected = false;
                itemModel.notifyPropertyChanged(14);
            }
            SelectableAdapter selectableAdapter = this.adapter;
            // The tapped row becomes selectedPosition, which the adapter's bind also updates for
            // the row matching selectedKey.
            selectableAdapter.selectedPosition = getBindingAdapterPosition();
            ItemModel selectedItem = (ItemModel) selectableAdapter.getItem(selectableAdapter.selectedPosition);
            selectedItem.selected = true;
            selectedItem.notifyPropertyChanged(14);
        }
    }
}
