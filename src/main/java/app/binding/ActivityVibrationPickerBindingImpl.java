/*
 * Concrete binding for the picker layout. It locates the views through a resource-id-to-slot map,
 * hands them to the base constructor, then runs one rebind cycle that has nothing to apply. Its
 * only state is a dirty flag guarded by the instance lock: invalidateAll() sets it and schedules a
 * rebind, and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * There is no model to observe. onFieldChange() accepts no change and executeBindings() only clears pending bits, so the
 * views keep their layout state.
 */
public final class ActivityVibrationPickerBindingImpl extends ActivityVibrationPickerBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0 since the constructor taking the views leaves it, so hasPendingBindings()
     * reports nothing pending until some bit is set.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings() returns, and slot 0 is the
        // root, which needs no entry. Slots 2 and 4 receive views but no field keeps them.
        sparseIntArray.put(2131361891, 1);
        sparseIntArray.put(2131362463, 2);
        sparseIntArray.put(2131362450, 3);
        sparseIntArray.put(2131362423, 4);
        sparseIntArray.put(2131362474, 5);
        sparseIntArray.put(2131362302, 6);
    }

    public ActivityVibrationPickerBindingImpl(View view, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialButton materialButton, SwitchCompat switchCompat) {
        super(view, imageView, constraintLayout, recyclerView, materialButton, switchCompat);
    }

    /** Binds an inflated activity_vibration_picker (root tagged layout/activity_vibration_picker_0). */
    public ActivityVibrationPickerBindingImpl(View root) {
        // Seven slots, one past the highest index 6 in viewIdMap.
        this(root, mapBindings(null, root, 7, null, viewIdMap));
    }

    private ActivityVibrationPickerBindingImpl(View root, Object[] bindings) {
        // The slot order here must match viewIdMap; a wrong id-to-slot pairing gives a
        // ClassCastException or a null field.
        this(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[6],
                (MaterialButton) bindings[3], (SwitchCompat) bindings[5]);
        this.dirtyFlags = -1L;
        // The root's layout tag is cleared once the views are mapped, and setRootTag() then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /** No variables. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
