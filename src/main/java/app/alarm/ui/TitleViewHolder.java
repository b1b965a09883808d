package app.alarm.ui;

import com.google.android.material.textview.MaterialTextView;

import bindings.LayoutBinding;

import model.StatusModel;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TitleViewHolder extends ViewHolder {
    public final RingtoneAdapter adapter;

    public final LayoutBinding binding;

    public TitleViewHolder(RingtoneAdapter adapter, LayoutBinding layoutBinding) {
        super(layoutBinding.root);
        this.adapter = adapter;
        this.binding = layoutBinding;
    }

    /**
     * The header text is the item's uri field, not its name. The item is looked up at the holder's
     * adapter position each time this binds.
     */
    public final void bindTitle() {
        MaterialTextView materialTextView = (MaterialTextView) this.binding.titleView;
        int position = this.getBindingAdapterPosition();
        materialTextView.setText(((StatusModel) this.adapter.getItem(position)).uri);
    }
}
