/*
 * Abstract subclass of ViewDataBinding whose only role is the static mapBindings bridge; the
 * private constructor keeps anyone from creating or extending it.
 */
package com.callanix.alarm.timer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Gives DataBinderMapperImpl the data-binding runtime's view-tag walk (ViewDataBinding.mapBindings
 * is protected, so only a subclass can reach it).
 */
public abstract class BindingMaps extends ViewDataBinding {
    private BindingMaps() {
        super((Object) null, null, 0);
    }

    /** The bound views of a layout, by binding index, found through their tags and ids. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // No binding component and no include layouts are passed; the returned array has
        // numBindings slots.
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }
}
