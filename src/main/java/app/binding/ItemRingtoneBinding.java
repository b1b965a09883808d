/*
 * Base class that stores the three ImageViews, the label and the current StatusModel; the concrete
 * subclass reads model when it rebinds and assigns it through setVariable().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import model.StatusModel;

/**
 * Abstract base for a row of three icons and a label bound to a StatusModel. The model may be
 * null.
 */
public abstract class ItemRingtoneBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ImageView ringtoneIcon;
    public final MaterialTextView label;
    public StatusModel model;
    public final ImageView deleteButton;
    public final ImageView selectedIcon;

    static {
        DEFAULT_ID = 0;
    }

    public ItemRingtoneBinding(View view, ImageView ringtoneIcon, ImageView deleteButton, ImageView selectedIcon, MaterialTextView label) {
        // Zero observable fields: the model is not watched, so changes to its fields show only
        // after it is set again or the binding is invalidated.
        super((Object) null, view, 0);
        this.ringtoneIcon = ringtoneIcon;
        this.deleteButton = deleteButton;
        this.selectedIcon = selectedIcon;
        this.label = label;
    }
}
