package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.a_2;

import com.google.android.material.textview.MaterialTextView;

import app.model.AlarmLabel;
import app.util.DBUtil;

/**
 * Binds one search result row. Only labelView is filled from the bound data.
 */
public final class ItemSearchBindingImpl extends ItemBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362086, 2);
        sparseIntArray.put(2131362329, 3);
    }

    public ItemSearchBindingImpl(View root, ImageView iconView, MaterialTextView labelView) {
        super(root, iconView, labelView);
    }

    @Override
    public final void c() {
        long flags;
        // Flags are read and cleared under the lock, so a change marked while this pass runs stays
        // set for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AlarmLabel label = alarmLabel;
        String name = null;
        long rowFlags = flags & 3;
        // A null label leaves name null, and that null is passed to setText as is.
        if (rowFlags != 0) {
            if (label != null) {
                name = label.text;
            }
        }
        if ((flags & 3) != 0) {
            DBUtil.setText(labelView, name);
        }
    }

    @Override
    public final boolean d() {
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
    public final boolean h(a_2 observable, int fieldId) {
        return false;
    }
}
