/*
 * Concrete row binding: it maps view ids to slots, builds the base binding from slots 2 and 3,
 * tags the root, and schedules one rebind. The whole binding state is a dirty flag under the
 * instance lock. invalidateAll() sets it to 1 and executeBindings() resets it to 0, so
 * hasPendingBindings() is true only between those calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemClockBindingImpl extends ItemClockBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * The -1 initial value is replaced by 1 in the constructor before requestRebind() is called.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Ids map to slots 1 to 3 of a four-slot array; slot 0 is the root and is found without an
        // entry.
        sparseIntArray.put(2131361954, 1);
        sparseIntArray.put(2131362461, 2);
        sparseIntArray.put(2131362448, 3);
    }

    public ItemClockBindingImpl(View view) {
        // Four slots: the root plus the three mapped ids.
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    // Receives the views found by the view-id map and hands them to the base binding
    private ItemClockBindingImpl(View view, Object[] bindings) {
        // Slot 3 is the label and slot 2 the clock. The root at slot 0 and slot 1 get no field.
        super(view, (MaterialTextView) bindings[3], (TextClock) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so it can be found later from that view.
        setRootTag(view);
        synchronized (this) {
            // Only bit 1 is ever set. executeBindings() has nothing to apply and just clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
