/*
 * Row binding for a StatusModel that is not observed, so only setVariable() (bit 1) and
 * invalidateAll() (bit 2) mark the row dirty. executeBindings() takes and clears the bits under
 * the instance lock. When either bit is set, it reads sound, title and mode from the model and
 * rewrites the icon, the delete button's visibility and the label together. Higher bits are added
 * only to the local copy during the pass and are never stored.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.content.res.AppCompatResources;
import model.StatusModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a StatusModel: the ringtone icon picks its drawable from the sound, the delete button's
 * visibility comes from mode, and the label shows the title.
 */
public final class ItemRingtoneBindingImpl extends ItemRingtoneBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * The -1 from the initializer is replaced by 2 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Ids map to slots 4 to 6, while slots 0 to 3 are tagged views found without the map.
        // Slots 4 and 5 receive views but no field keeps them.
        sparseIntArray.put(2131362367, 4);
        sparseIntArray.put(2131362029, 5);
        sparseIntArray.put(2131362329, 6);
    }

    public ItemRingtoneBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    // Receives the views found by the view-id map and hands them to the base binding
    private ItemRingtoneBindingImpl(View view, Object[] bindings) {
        // Slots: 1 ringtone icon, 3 delete button, 6 selected icon, 2 label, 0 root.
        super(view, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[6], (MaterialTextView) bindings[2]);
        // setTag(null) clears binding tags on the tagged views; the selected icon at slot 6 was
        // found by id and is left alone.
        this.ringtoneIcon.setTag(null);
        this.deleteButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 starts the first pass. The update checks mask 3, so this bit alone redraws
            // everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatusModel statusModel = this.model;
        Drawable drawable = null;
        boolean silent = false;
        String sound;
        String title;
        boolean hasSound;
        int visibility;
        // Both update bits lead here. Example: mode 1 gives VISIBLE, while mode 0, mode 2 or a
        // null model gives GONE.
        if ((flags & 3) != 0) {
            int mode;
            if (statusModel != null) {
                sound = statusModel.sound;
                title = statusModel.title;
                mode = statusModel.mode;
            } else {
                sound = null;
                title = null;
                mode = 0;
            }
            // A null model counts as no sound and mode 0: the default icon, the delete button
            // hidden, and a null title.
            hasSound = sound != null;
            boolean modeOne = mode == 1;
            if (hasSound) {
                // Bits 4 to 128 only record the branch taken within this call, and bit 8 is read
                // below to allow the Silent test.
                flags |= 8;
            } else {
                flags |= 4;
            }
            if ((flags & 3) != 0) {
                flags |= modeOne ? 32 : 16;
            }
            visibility = modeOne ? View.VISIBLE : View.GONE;
        } else {
            // With neither update bit set nothing is applied below, so these defaults never reach
            // a view.
            sound = null;
            title = null;
            visibility = View.VISIBLE;
            hasSound = false;
        }
        // Case-sensitive exact match. Only a sound of "Silent" picks the alternative drawable; any
        // other value, or null, uses the default.
        boolean isSilent = (flags & 8) != 0 && sound != null ? sound.equals("Silent") : false;
        // Example: a sound of "Silent" sets silent and loads 2131230929; a sound of "Bell" or null
        // leaves it false and loads 2131230928.
        if ((flags & 3) != 0) {
            if (hasSound) {
                silent = isSilent;
            }
            if (silent) {
                flags |= 128;
            } else {
                flags |= 64;
            }
            drawable = AppCompatResources.getDrawable(this.ringtoneIcon.getContext(), silent ? 2131230929 : 2131230928);
        }
        // All three views update together; a title-only or mode-only change has no separate path.
        if ((flags & 3) != 0) {
            this.ringtoneIcon.setImageDrawable(drawable);
            this.deleteButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.label, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returns false for every id, so no dirty bit is ever set from here.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /** Variable 11 (ringtone): the StatusModel row shown. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 11) {
            return false;
        }
        // Unchecked cast: a value that is not a StatusModel throws ClassCastException here, while
        // null is accepted and shows the empty row.
        this.model = (StatusModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }
}
