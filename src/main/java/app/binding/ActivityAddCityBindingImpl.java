/*
 * Concrete binding for the add-city layout. The public constructor has mapBindings walk the
 * inflated tree into an 8-slot array using viewIds, and the private one casts the slots into the
 * base fields. With no variables or observables, each pass only clears dirtyFlags, and
 * hasPendingBindings reports true until a pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchView;

public final class ActivityAddCityBindingImpl extends ActivityAddCityBinding {
    /**
     * Maps seven view ids to slots 1–7. Slot 0 holds the tagged root, which the constructor casts
     * to rootLayout.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, is set to 1 by invalidateAll at the end of construction, and goes back to 0
     * after each pass.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362425, 1);
        sparseIntArray.put(2131361891, 2);
        sparseIntArray.put(2131362463, 3);
        sparseIntArray.put(2131362315, 4);
        sparseIntArray.put(2131362316, 5);
        sparseIntArray.put(2131362423, 6);
        sparseIntArray.put(2131362280, 7);
    }

    public ActivityAddCityBindingImpl(View root, ImageView backButton, ConstraintLayout rootLayout, 
            RecyclerView resultsList, ImageView searchButton, SearchView searchView, Group topGroup) {
        super(root, backButton, rootLayout, resultsList, searchButton, searchView, topGroup);
    }

    /** Binds an inflated activity_add_city (root tagged layout/activity_add_city_0). */
    public ActivityAddCityBindingImpl(View root) {
        // 8 is the slot count: the root at 0 plus the seven ids in viewIds.
        this(root, mapBindings(null, root, 8, null, viewIds));
    }

    private ActivityAddCityBindingImpl(View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters. For example, slot 2 becomes
        // backButton and slot 1 becomes topGroup; a view of the wrong type throws
        // ClassCastException.
        this(root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7],
                (ImageView) bindings[4], (SearchView) bindings[5], (Group) bindings[1]);
        this.dirtyFlags = -1L;
        // Only the root's plain tag is cleared; setRootTag then links the root back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no bound variables, so a pass has nothing to refresh and only clears the pending
     * flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True while any flag is still pending, including one set after the last pass began.
     */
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
     * Field changes are ignored, so this binding never marks itself dirty from them.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because one bit is all this binding tracks; requestRebind
            // then schedules a pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** No variables. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
