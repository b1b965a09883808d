package app.alarm.ui;

import com.google.android.material.textview.MaterialTextView;

import bindings.LayoutBinding;

import model.StatusModel;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TitleViewHolder extends ViewHolder {
    public final RingtoneAdapter adapter;

    public final LayoutBinding binding;

    public TitleViewHolder(RingtoneAdapter adapter2, LayoutBinding layoutBinding) {
        super((MaterialTextView) layoutBinding.root);
        this.adapter = adapter2;
        this.binding = layoutBinding;
    }

    /**
     * The header text is the item's uri field, not its name. The item is looked up through b()
     * each time this binds.
     */
    public final void bindTitle() {
        MaterialTextView materialTextView = (MaterialTextView) this.binding.titleView;
        int n = this.getBindingAdapterPosition();
        materialTextView.setText((CharSequence) ((StatusModel) this.adapter.getItem(n)).uri);
    }
}
