/*
 * Declares the view references that a data-binding subclass fills in for the picker screen: back
 * and save buttons, a root ConstraintLayout, a RecyclerView and a vibrate switch. The subclass
 * supplies the views and the rebind logic, and this type only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract base for the list screen. It holds final view references only and, unlike
 * ActivitySnoozeSettingBinding, no model field.
 */
public abstract class ActivityVibrationPickerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final MaterialButton saveButton;
    public final ImageView backButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwitchCompat vibrateSwitch;

    static {
        DEFAULT_ID = 0;
    }

    public ActivityVibrationPickerBinding(View view, ImageView backButton, ConstraintLayout rootLayout, RecyclerView recyclerView, MaterialButton saveButton, SwitchCompat vibrateSwitch) {
        // Null binding component and zero local observable fields, so no model property is ever
        // watched for this screen.
        super((Object) null, view, 0);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.vibrateSwitch = vibrateSwitch;
    }
}
