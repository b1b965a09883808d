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

    public ActivityVibrationPickerBinding(View view, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView2, MaterialButton materialButton, SwitchCompat switchCompat) {
        super((Object) null, view, 0);
        this.backButton = imageView;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView2;
        this.saveButton = materialButton;
        this.vibrateSwitch = switchCompat;
    }
}
