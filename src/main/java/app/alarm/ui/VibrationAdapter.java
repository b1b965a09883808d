/*
 * Shows vibration patterns in a list where one pattern is selected by id. onBindViewHolder sets
 * the item on the data binding, dims and disables rows when enabled is false, and shows the
 * selected icon only on the row whose id equals selectedId. selectedPosition is refreshed during
 * binding and by the row click in DialogClickListener, which uses it to redraw the row selected
 * before.
 */
package app.alarm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.binding.ItemVibrationBinding;
import app.binding.ItemVibrationBindingImpl;
import app.handler.ItemClickHandler;
import app.model.VibrationPattern;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/*for updating Vibration pattern*/
public final class VibrationAdapter extends androidx.recyclerview.widget.ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Starts at 0 as an int field, not -1, and is set whenever the row matching selectedId is
     * bound.
     */
    public int selectedPosition;
    /**
     * While this is null, only an item whose id is also null matches.
     */
    public String selectedId;
    /**
     * Defaults to false, so rows are dimmed and unclickable until this is set.
     */
    public boolean enabled;
    public ItemClickHandler listener;

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemVibrationBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, 2131558494, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new VibrationViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        VibrationViewHolder vibrationHolder = (VibrationViewHolder) holder;
        Object item = this.getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        VibrationPattern value = (VibrationPattern) item;
        // Disabled lists are dimmed and not clickable
        vibrationHolder.binding.getRoot().setAlpha(vibrationHolder.adapter.enabled ? 1F : 0.5F);
        vibrationHolder.binding.getRoot().setClickable(vibrationHolder.adapter.enabled);
        ItemVibrationBindingImpl binding = (ItemVibrationBindingImpl) vibrationHolder.binding;
        binding.item = value;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }

        binding.notifyPropertyChanged(23);
        // invalidateAll() asks for a full rebind of every expression, on top of the single flag
        // set above.
        binding.invalidateAll();
        if (kotlin.jvm.internal.Intrinsics.areEqual(value.id, vibrationHolder.adapter.selectedId)) {
            // Stores the holder's binding position, which DialogClickListener later reads as the
            // row to redraw.
            vibrationHolder.adapter.selectedPosition = vibrationHolder.getBindingAdapterPosition();
        }

        vibrationHolder.binding.selectedIcon.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(vibrationHolder.adapter.selectedId, value.id) ? View.VISIBLE : View.GONE);
    }

    public VibrationAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback config) {
        super(config);
    }
}
