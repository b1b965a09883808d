package app.alarm.ui;

import V3.u0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.IconStatusBinding;
import app.binding.IconStatusBindingImpl;

import bindings.LayoutBinding;

import com.google.android.material.textview.MaterialTextView;

import model.StatusModel;

import picker.PickerHost;

import v0.d0_2;

/**
 * Selection is tracked by name. selectedPosition starts at 0, not -1, so the first click also
 * refreshes index 0 and its neighbour.
 */
public final class RingtoneAdapter extends v0.B_2 {
    public boolean defaultSelected;
    public PickerHost host;
    public String selectedName;
    public int selectedPosition;
    public String selectedUri;

    @Override
    public final int c(int n) {
        return ((StatusModel) this.i(n)).viewType;
    }

    @Override
    public final void e(d0_2 holder, int n) {
        switch (holder.y) {
            case 1:
            case 3: {
                RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holder;
                Object m2 = this.i(n);
                e5.h_2.d(m2, "getItem(...)");
                StatusModel zone = (StatusModel) m2;
                // store the item in the binding and request a rebind of the status variable
                IconStatusBindingImpl bindingImpl = (IconStatusBindingImpl) ringtoneViewHolder.binding;
                bindingImpl.status = zone;
                // The flag bit is set under the binding's lock so it cannot interleave with other
                // changes to dirtyFlags.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.b(11);
                bindingImpl.i();
                // Binding the row whose name equals selectedName stores its b() value, so
                // selectedPosition follows the name when rows move.
                if (e5.h_2.a(zone.name, ringtoneViewHolder.adapter.selectedName)) {
                    ringtoneViewHolder.adapter.selectedPosition = ringtoneViewHolder.b();
                }
                View icon = ringtoneViewHolder.binding.thirdIcon;
                // Only the row matching selectedName shows thirdIcon. All others are set to GONE,
                // so a recycled view does not keep a stale mark.
                int isShow = e5.h_2.a(ringtoneViewHolder.adapter.selectedName, zone.name) ? View.VISIBLE : View.GONE;
                icon.setVisibility(isShow);
                break;
            }
            case 2: {
                ZoneViewHolder zoneViewHolder = (ZoneViewHolder) holder;
                TextView titleView = (MaterialTextView) zoneViewHolder.binding.titleView;
                int position = zoneViewHolder.b();
                titleView.setText(((StatusModel) zoneViewHolder.adapter.i(position)).uri);
                break;
            }
            default: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.bindTitle();
            }
        }
    }

    @Override
    public final d0_2 g(ViewGroup viewGroup, int n) {
        RingtoneAdapter ringtoneAdapter;
        e5.h_2.e(viewGroup, "parent");
        switch (n) {
            case 1:
            case 3: {
                RingtoneAdapter ringtoneAdapter2 = this;
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                IconStatusBinding iconStatusBinding = (IconStatusBinding) androidx.databinding.h_2.e(2131558489, layoutInflater, viewGroup);
                e5.h_2.d(iconStatusBinding, "inflate(...)");
                d0_2 viewHolder = new RingtoneViewHolder(ringtoneAdapter2, iconStatusBinding);
                return viewHolder;
            }
            case 2: {
                ringtoneAdapter = this;
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558482, viewGroup, false);
                // missingId is advanced before each lookup, so the exception names the first
                // absent child. The ImageView and both Guidelines must exist even though only
                // titleView is kept.
                int missingId = 2131361891;
                if ((ImageView) u0_2.m(view, 2131361891) != null) {
                    missingId = 2131362029;
                    if ((Guideline) u0_2.m(view, 2131362029) != null) {
                        missingId = 2131362367;
                        if ((Guideline) u0_2.m(view, 2131362367) != null) {
                            missingId = 2131362463;
                            MaterialTextView titleView = (MaterialTextView) u0_2.m(view, 2131362463);
                            if (titleView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                LayoutBinding layoutBinding = new LayoutBinding(layout, titleView, 16, false);
                                d0_2 viewHolder = new ZoneViewHolder(ringtoneAdapter, layoutBinding);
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

    public RingtoneAdapter(v0.b_2 diffCallback) {
        super(diffCallback);
    }
}
