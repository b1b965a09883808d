/*
 * Maps the inflated row's views, then on each rebind copies the bound VibrationPattern's text into
 * labelView. setVariable stores the pattern and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears those bits under the instance lock before it writes the label.
 * Construction goes through mapBindings, which fills a four-slot array; the tags are then cleared
 * and invalidateAll is called, so the first pass always runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.model.VibrationPattern;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one vibration pattern row. Only labelView is filled from the bound data.
 */
public final class ItemVibrationBindingImpl extends ItemVibrationBinding {
    /**
     * Maps two view ids to slots 2 and 3 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; executeBindings acts when either is
     * set (mask 3).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362086, 2);
        sparseIntArray.put(2131362329, 3);
    }

    public ItemVibrationBindingImpl(View root, ImageView iconView, MaterialTextView labelView) {
        super(root, iconView, labelView);
    }

    /** Binds an inflated item_vibration (root tagged layout/item_vibration_0). */
    public ItemVibrationBindingImpl(View root) {
        // The array has four slots; the private constructor reads slot 3 as the icon and slot 1 as
        // the label.
        this(root, mapBindings(null, root, 4, null, viewIds));
    }

    private ItemVibrationBindingImpl(View root, Object[] bindings) {
        this(root, (ImageView) bindings[3], (MaterialTextView) bindings[1]);
        // Starts with every bit set, until invalidateAll below narrows it to 2.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the label is written even before any setVariable
        // call.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock, so a change marked while this pass runs stays
        // set for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        VibrationPattern label = item;
        String name = null;
        long rowFlags = flags & 3;
        // A null label leaves name null, and that null is passed to setText as is.
        if (rowFlags != 0) {
            if (label != null) {
                name = label.text;
            }
        }
        // With flags 2 from the constructor's invalidateAll and no item set yet, this pass sets
        // the label from name still being null.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(labelView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No field change marks this row dirty; the method always returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /** Variable 23 (vibration): the VibrationPattern row shown. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 23) {
            return false;
        }
        this.item = (VibrationPattern) variable;
        synchronized (this) {
            // The OR keeps a pending invalidation bit; for example, flags 2 become 3, and the next
            // pass still writes the label only once.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
        return true;
    }
}
