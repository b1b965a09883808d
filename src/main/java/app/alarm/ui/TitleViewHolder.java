package app.alarm.ui;

import com.google.android.material.textview.MaterialTextView;

import bindings.LayoutBinding;

import model.StatusModel;

import v0.d0_2;

public final class TitleViewHolder extends d0_2 {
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
        int n = this.b();
        materialTextView.setText((CharSequence) ((StatusModel) this.adapter.i(n)).uri);
    }
}
