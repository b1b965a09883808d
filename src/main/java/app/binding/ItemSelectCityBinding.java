/*
 * Holds final references to a row's views, each stored once by the constructor and never
 * reassigned. The superclass receives a null binding component and zero local observable fields,
 * so no field observation is set up here.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextClock;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base for a row with a check box, two labels, a divider and a TextClock. Nothing is
 * bound from a model.
 */
public abstract class ItemSelectCityBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final TextClock clock;
    public final View divider;
    public final MaterialTextView endLabel;
    public final CheckBox checkBox;
    public final MaterialTextView startLabel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * divider is a plain View. The two MaterialTextView parameters arrive start label first, then
     * end label.
     */
    public ItemSelectCityBinding(View view, View divider, CheckBox checkBox, MaterialTextView startLabel, MaterialTextView endLabel, TextClock clock) {
        // Zero local field ids means ViewDataBinding sets up no observable-field listeners for
        // this binding.
        super((Object) null, view, 0);
        this.divider = divider;
        this.checkBox = checkBox;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.clock = clock;
    }
}
