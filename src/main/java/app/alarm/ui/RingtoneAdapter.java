package app.alarm.ui;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.ItemRingtoneBinding;
import app.binding.ItemRingtoneBindingImpl;

import bindings.LayoutBinding;

import com.google.android.material.textview.MaterialTextView;

import model.StatusModel;

import dispatch.DispatchingCallback;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Selection is tracked by name. selectedPosition starts at 0, not -1, so the first click also
 * refreshes index 0 and its neighbour.
 */
public final class RingtoneAdapter extends androidx.recyclerview.widget.ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    public boolean defaultSelected;
    public DispatchingCallback host;
    public String selectedName;
    public int selectedPosition;
    public String selectedUri;

    @Override
    public final int getItemViewType(int n) {
        return ((StatusModel) this.getItem(n)).viewType;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int n) {
        switch (holder.getItemViewType()) {
            case 1:
            case 3: {
                RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holder;
                Object m2 = this.getItem(n);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(m2, "getItem(...)");
                StatusModel zone = (StatusModel) m2;
                // store the item in the binding and request a rebind of the status variable
                ItemRingtoneBindingImpl bindingImpl = (ItemRingtoneBindingImpl) ringtoneViewHolder.binding;
                bindingImpl.model = zone;
                // The flag bit is set under the binding's lock so it cannot interleave with other
                // changes to dirtyFlags.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(11);
                bindingImpl.invalidateAll();
                // Binding the row whose name equals selectedName stores its b() value, so
                // selectedPosition follows the name when rows move.
                if (kotlin.jvm.internal.Intrinsics.areEqual(zone.name, ringtoneViewHolder.adapter.selectedName)) {
                    ringtoneViewHolder.adapter.selectedPosition = ringtoneViewHolder.getBindingAdapterPosition();
                }
                View icon = ringtoneViewHolder.binding.selectedIcon;
                // Only the row matching selectedName shows selectedIcon. All others are set to GONE,
                // so a recycled view does not keep a stale mark.
                int isShow = kotlin.jvm.internal.Intrinsics.areEqual(ringtoneViewHolder.adapter.selectedName, zone.name) ? View.VISIBLE : View.GONE;
                icon.setVisibility(isShow);
                break;
            }
            case 2: {
                ZoneViewHolder zoneViewHolder = (ZoneViewHolder) holder;
                TextView titleView = (MaterialTextView) zoneViewHolder.binding.titleView;
                int position = zoneViewHolder.getBindingAdapterPosition();
                titleView.setText(((StatusModel) zoneViewHolder.adapter.getItem(position)).uri);
                break;
            }
            default: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.bindTitle();
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        RingtoneAdapter ringtoneAdapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (n) {
            case 1:
            case 3: {
                RingtoneAdapter ringtoneAdapter2 = this;
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                ItemRingtoneBinding iconStatusBinding = (ItemRingtoneBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131558489, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconStatusBinding, "inflate(...)");
                ViewHolder viewHolder = new RingtoneViewHolder(ringtoneAdapter2, iconStatusBinding);
                return viewHolder;
            }
            case 2: {
                ringtoneAdapter = this;
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558482, viewGroup, false);
                // missingId is advanced before each lookup, so the exception names the first
                // absent child. The ImageView and both Guidelines must exist even though only
                // titleView is kept.
                int missingId = 2131361891;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131361891) != null) {
                    missingId = 2131362029;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131362029) != null) {
                        missingId = 2131362367;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131362367) != null) {
                            missingId = 2131362463;
                            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362463);
                            if (titleView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                LayoutBinding layoutBinding = new LayoutBinding(layout, titleView, 16, false);
                                ViewHolder viewHolder = new ZoneViewHolder(ringtoneAdapter, layoutBinding);
                                return viewHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                ringtoneAdapter = this;
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                LayoutBinding layoutBinding = LayoutBinding.inflate(layoutInflater, viewGroup);
                TitleViewHolder titleViewHolder = new TitleViewHolder(ringtoneAdapter, layoutBinding);
                return titleViewHolder;
            }
        }
    }

    public RingtoneAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
