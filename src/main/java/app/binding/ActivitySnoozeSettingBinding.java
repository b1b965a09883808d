/*
 * Declares the snooze settings screen's views and its SnoozeSettings model as fields of a
 * ViewDataBinding, and leaves executeBindings, onFieldChange and the other binding hooks to a
 * subclass. The constructor stores the views. The model is assigned later and can be replaced,
 * which is why viewModel alone is mutable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel.SnoozeSettings;

/**
 * Abstract base exposing the snooze screen's views and the SnoozeSettings they show. The subclass
 * supplies the click and update logic.
 */
public abstract class ActivitySnoozeSettingBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Field order differs from constructor parameter order, and only the constructor's order
     * matters to callers.
     */
    public final MaterialButton saveButton;
    public final SwitchCompat snoozeSwitch;
    public final MaterialRadioButton interval5Radio;
    public final MaterialRadioButton interval10Radio;
    public final MaterialRadioButton count1Radio;
    public final MaterialRadioButton interval1Radio;
    /**
     * backButton and saveButton are only held here; the binding attaches click listeners to the
     * radios and the switch but not to these two.
     */
    public final ImageView backButton;
    public final ConstraintLayout rootLayout;
    public final MaterialRadioButton count3Radio;
    public final MaterialRadioButton interval3Radio;
    public final MaterialRadioButton interval15Radio;
    public final MaterialTextView countTitle;
    public final MaterialRadioButton count5Radio;
    public final MaterialTextView intervalTitle;
    /**
     * Not final and may be null. The subclass then shows interval 0, count 0 and disabled, and
     * ignores clicks.
     */
    public SnoozeSettings viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The eight radio buttons are positional parameters of one type: counts 1, 3 and 5, then
     * intervals 1, 10, 15, 3 and 5. A swapped argument compiles without error.
     */
    public ActivitySnoozeSettingBinding(View view, ImageView backButton, ConstraintLayout rootLayout, MaterialRadioButton count1Radio, MaterialRadioButton count3Radio, MaterialRadioButton count5Radio, MaterialRadioButton interval1Radio, MaterialRadioButton interval10Radio, MaterialRadioButton interval15Radio, MaterialRadioButton interval3Radio, MaterialRadioButton interval5Radio, SwitchCompat snoozeSwitch, MaterialButton saveButton, MaterialTextView intervalTitle, MaterialTextView countTitle) {
        // The arguments are no binding component, the inflated root view, and one observable slot.
        // That 1 must cover every slot number a subclass registers; here that is slot 0, for the
        // model.
        super((Object) null, view, 1);
        // Views are stored exactly as passed. Nothing checks for null or that each radio parameter
        // got the intended button.
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.count1Radio = count1Radio;
        this.count3Radio = count3Radio;
        this.count5Radio = count5Radio;
        this.interval1Radio = interval1Radio;
        this.interval10Radio = interval10Radio;
        this.interval15Radio = interval15Radio;
        this.interval3Radio = interval3Radio;
        this.interval5Radio = interval5Radio;
        this.snoozeSwitch = snoozeSwitch;
        this.saveButton = saveButton;
        this.intervalTitle = intervalTitle;
        this.countTitle = countTitle;
    }
}
