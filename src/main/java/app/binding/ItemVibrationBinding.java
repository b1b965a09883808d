/*
 * Declares the views and the bound pattern that ItemVibrationBindingImpl reads in executeBindings.
 * item is public and mutable, and the Impl's setVariable is what assigns it and schedules a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.model.VibrationPattern;

/**
 * Abstract base of the item_vibration binding: the selected-check icon, the pattern's name and the
 * bound VibrationPattern (variable vibration, BR 23).
 */
public abstract class ItemVibrationBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView selectedIcon;
    public final MaterialTextView labelView;
    public VibrationPattern item;

    public ItemVibrationBinding(View root, ImageView selectedIcon, MaterialTextView labelView) {
        // No observable fields are tracked, so changes inside item do not trigger a rebind on
        // their own.
        super((Object) null, root, 0);
        this.selectedIcon = selectedIcon;
        this.labelView = labelView;
    }
}
