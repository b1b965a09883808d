/*
 * Base class that stores the label and clock views for a row layout, while the concrete subclass
 * locates them and owns the rebind cycle.
 */
package app.binding;

import android.view.View;
import android.widget.TextClock;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base holding a label and a TextClock. There is no model field to bind.
 */
public abstract class ItemClockBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final TextClock clock;
    public final MaterialTextView label;

    static {
        DEFAULT_ID = 0;
    }

    public ItemClockBinding(View view, MaterialTextView label, TextClock clock) {
        // Zero local observable fields, so no model property is watched.
        super((Object) null, view, 0);
        this.label = label;
        this.clock = clock;
    }
}
