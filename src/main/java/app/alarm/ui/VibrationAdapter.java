package app.alarm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.binding.ItemBinding;
import app.binding.ItemSearchBindingImpl;
import app.listeners.ActivityListener;
import app.model.AlarmLabel;

import v0.d0_2;

/*for updating Vibration pattern*/
public final class VibrationAdapter extends v0.B_2 {
    /**
     * selectedId holds the choice. selectedPosition is recomputed from it during binding, so it
     * follows the item when positions change.
     */
    public int selectedPosition;
    public String selectedId;
    public boolean enabled;
    public ActivityListener listener;

    @Override
    public final d0_2 g(final ViewGroup parent, int viewType) {
        e5.h_2.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultId = ItemBinding.DEFAULT_ID;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        ItemBinding binding = (ItemBinding) androidx.databinding.h_2.e(2131558494, inflater, parent);
        e5.h_2.d(binding, "inflate(...)");
        return new VibrationViewHolder(this, binding);
    }

    @Override
    public final void e(d0_2 holder, int position) {
        VibrationViewHolder holder1 = (VibrationViewHolder) holder;
        Object item = this.i(position);
        e5.h_2.d(item, "getItem(...)");
        AlarmLabel value = (AlarmLabel) item;
        // Disabled lists are dimmed and not clickable
        holder1.binding.e.setAlpha(holder1.adapter.enabled ? 1F : 0.5F);
        holder1.binding.e.setClickable(holder1.adapter.enabled);
        ItemSearchBindingImpl binding = (ItemSearchBindingImpl) holder1.binding;
        binding.item = value;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }

        binding.b(23);
        binding.i();
        // Binding the selected row records its position, so the next click refreshes the correct
        // previous row.
        if (e5.h_2.a(value.id, holder1.adapter.selectedId)) {
            holder1.adapter.selectedPosition = holder1.b();
        }

        // The icon visibility is set both ways on every bind, so a reused holder never keeps a
        // stale icon.
        holder1.binding.selectedIcon.setVisibility(e5.h_2.a(holder1.adapter.selectedId, value.id) ? View.VISIBLE : View.GONE);
    }

    public VibrationAdapter(v0.b_2 config) {
        super(config);
    }
}
