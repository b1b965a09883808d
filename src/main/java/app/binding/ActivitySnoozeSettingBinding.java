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
    public final MaterialButton saveButton;
    public final SwitchCompat snoozeSwitch;
    public final MaterialRadioButton interval5Radio;
    public final MaterialRadioButton interval10Radio;
    public final MaterialRadioButton count1Radio;
    public final MaterialRadioButton interval1Radio;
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
    public ActivitySnoozeSettingBinding(View view, ImageView imageView, ConstraintLayout constraintLayout, MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2, MaterialRadioButton materialRadioButton3, MaterialRadioButton materialRadioButton4, MaterialRadioButton materialRadioButton5, MaterialRadioButton materialRadioButton6, MaterialRadioButton materialRadioButton7, MaterialRadioButton materialRadioButton8, SwitchCompat switchCompat, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super((Object) null, view, 1);
        this.backButton = imageView;
        this.rootLayout = constraintLayout;
        this.count1Radio = materialRadioButton;
        this.count3Radio = materialRadioButton2;
        this.count5Radio = materialRadioButton3;
        this.interval1Radio = materialRadioButton4;
        this.interval10Radio = materialRadioButton5;
        this.interval15Radio = materialRadioButton6;
        this.interval3Radio = materialRadioButton7;
        this.interval5Radio = materialRadioButton8;
        this.snoozeSwitch = switchCompat;
        this.saveButton = materialButton;
        this.intervalTitle = materialTextView;
        this.countTitle = materialTextView2;
    }
}
