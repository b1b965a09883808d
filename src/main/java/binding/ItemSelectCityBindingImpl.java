/*
 * Binds a city selection row with no variables. The constructor maps six tagged views, clears
 * their tags and marks the binding dirty. executeBindings only clears that dirty flag. setVariable
 * and onFieldChange return false, so only invalidateAll can request another rebind.
 */
package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextClock;

import com.google.android.material.textview.MaterialTextView;

import app.binding.ItemSelectCityBinding;

/**
 * Binding of item_select_city (root tagged layout/item_select_city_0; children tagged binding_1
 * divider, binding_2 check box, binding_3 city, binding_4 region, binding_5 clock). Nothing is
 * bound from a model: the adapter fills the views.
 */
public final class ItemSelectCityBindingImpl extends ItemSelectCityBinding {
    public long dirtyFlags;

    public ItemSelectCityBindingImpl(View root) {
        // The 6 is the size of the array mapBindings fills, one slot per tagged view.
        this(root, mapBindings(null, root, 6, null, null));
    }

    private ItemSelectCityBindingImpl(View root, Object[] bindings) {
        super(root, (View) bindings[1], (CheckBox) bindings[2], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4], (TextClock) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.divider.setTag(null);
        this.checkBox.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.clock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; executeBindings resets it to 0, and hasPendingBindings
            // reports whether it is still set.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
