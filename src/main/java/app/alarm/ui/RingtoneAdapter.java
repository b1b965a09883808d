/*
 * Shows StatusModel items as row kinds chosen by each item's viewType: 1 and 3 are ringtone rows
 * bound through data binding, 2 is an add row, and any other value is a title row. Selection lives
 * in public fields that ItemClickListener writes on taps and onBindViewHolder reads to place the
 * check mark, matching rows by name. The host callback gives the listeners the activity on which
 * preview and delete jobs are launched.
 */
package app.alarm.ui;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemRingtoneBinding;
import app.binding.ItemRingtoneBindingImpl;

import bindings.LayoutBinding;

import com.google.android.material.textview.MaterialTextView;

import model.StatusModel;

import dispatch.DispatchingCallback;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RingtoneAdapter extends androidx.recyclerview.widget.ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Set to true by ItemClickListener when the selected row is deleted.
     */
    public boolean defaultSelected;
    /**
     * When null, taps still change the selection but no preview or delete job starts.
     */
    public DispatchingCallback host;
    /**
     * Rows are marked by comparing this with each item's name, not by position.
     */
    public String selectedName;
    /**
     * Starts at 0, the Java default, until a tap or a matching bind sets it; ItemClickListener
     * treats -1 as no selection.
     */
    public int selectedPosition;
    public String selectedUri;

    @Override
    public final int getItemViewType(int position) {
        // Returning the item's own viewType lets the row kind follow the data; an item with
        // viewType 2 gets an add row wherever it sits.
        return ((StatusModel) this.getItem(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's type came from getItemViewType, so each cast below matches the holder built
        // for that type in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 1:
            case 3: {
                RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holder;
                Object item = this.getItem(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                StatusModel ringtone = (StatusModel) item;
                // store the item in the binding and request a rebind of the status variable
                ItemRingtoneBindingImpl bindingImpl = (ItemRingtoneBindingImpl) ringtoneViewHolder.binding;
                bindingImpl.model = ringtone;
                synchronized (bindingImpl) {
                    // Sets bit 1 of dirtyFlags while holding the binding's lock.
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(11);
                // Marks every binding expression for re-evaluation, not only the model.
                bindingImpl.invalidateAll();
                // Binding the row whose name equals selectedName stores its adapter position, so
                // selectedPosition follows the name when rows move.
                if (kotlin.jvm.internal.Intrinsics.areEqual(ringtone.name, ringtoneViewHolder.adapter.selectedName)) {
                    ringtoneViewHolder.adapter.selectedPosition = ringtoneViewHolder.getBindingAdapterPosition();
                }
                View icon = ringtoneViewHolder.binding.selectedIcon;
                // Only the row matching selectedName shows selectedIcon. All others are set to GONE,
                // so a recycled view does not keep a stale mark.
                int visibility = kotlin.jvm.internal.Intrinsics.areEqual(ringtoneViewHolder.adapter.selectedName, ringtone.name) ? View.VISIBLE : View.GONE;
                icon.setVisibility(visibility);
                break;
            }
            case 2: {
                AddRingtoneViewHolder addRingtoneViewHolder = (AddRingtoneViewHolder) holder;
                TextView titleView = (MaterialTextView) addRingtoneViewHolder.binding.titleView;
                int adapterPosition = addRingtoneViewHolder.getBindingAdapterPosition();
                // The add row's title text is the item's uri field, looked up again at the
                // holder's current position.
                titleView.setText(((StatusModel) addRingtoneViewHolder.adapter.getItem(adapterPosition)).uri);
                break;
            }
            default: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.bindTitle();
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (viewType) {
            case 1:
            case 3: {
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                // attachToParent is false because RecyclerView adds the row view itself.
                ItemRingtoneBinding ringtoneBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131558489, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ringtoneBinding, "inflate(...)");
                ViewHolder viewHolder = new RingtoneViewHolder(this, ringtoneBinding);
                return viewHolder;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558482, viewGroup, false);
                // missingId holds the id being looked up, so when a lookup returns null the
                // exception below names that view; if the first two succeed and the third fails,
                // the third id is reported.
                int missingId = 2131361891;
                if (ViewBindings.findChildViewById(view, 2131361891) != null) {
                    missingId = 2131362029;
                    if (ViewBindings.findChildViewById(view, 2131362029) != null) {
                        missingId = 2131362367;
                        if (ViewBindings.findChildViewById(view, 2131362367) != null) {
                            missingId = 2131362463;
                            MaterialTextView titleView = ViewBindings.findChildViewById(view, 2131362463);
                            if (titleView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                // Of the looked-up views only the title is passed to the binding;
                                // the others just have to exist.
                                LayoutBinding layoutBinding = new LayoutBinding(layout, titleView, 16, false);
                                ViewHolder viewHolder = new AddRingtoneViewHolder(this, layoutBinding);
                                return viewHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                // Any viewType other than 1, 2 or 3 gets a title row, matching the default case in
                // onBindViewHolder.
                LayoutBinding layoutBinding = LayoutBinding.inflate(layoutInflater, viewGroup);
                TitleViewHolder titleViewHolder = new TitleViewHolder(this, layoutBinding);
                return titleViewHolder;
            }
        }
    }

    /**
     * The diff callback decides which items are the same when a new list is submitted.
     */
    public RingtoneAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
