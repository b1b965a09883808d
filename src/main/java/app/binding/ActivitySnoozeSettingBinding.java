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
    public final SwitchCompat enableSwitch;
    public final MaterialRadioButton eighthRadio;
    public final MaterialRadioButton fifthRadio;
    public final MaterialRadioButton firstRadio;
    public final MaterialRadioButton fourthRadio;
    public final ImageView backButton;
    public final ConstraintLayout rootLayout;
    public final MaterialRadioButton secondRadio;
    public final MaterialRadioButton seventhRadio;
    public final MaterialRadioButton sixthRadio;
    public final MaterialTextView subtitleText;
    public final MaterialRadioButton thirdRadio;
    public final MaterialTextView titleText;
    /**
     * Not final and may be null. The subclass then shows interval 0, count 0 and disabled, and
     * ignores clicks.
     */
    public SnoozeSettings viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The eight radio buttons are positional parameters of one type, stored first through eighth
     * in order. A swapped argument compiles without error.
     */
    public ActivitySnoozeSettingBinding(View view, ImageView imageView, ConstraintLayout constraintLayout, MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2, MaterialRadioButton materialRadioButton3, MaterialRadioButton materialRadioButton4, MaterialRadioButton materialRadioButton5, MaterialRadioButton materialRadioButton6, MaterialRadioButton materialRadioButton7, MaterialRadioButton materialRadioButton8, SwitchCompat switchCompat, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super((Object) null, view, 1);
        this.backButton = imageView;
        this.rootLayout = constraintLayout;
        this.firstRadio = materialRadioButton;
        this.secondRadio = materialRadioButton2;
        this.thirdRadio = materialRadioButton3;
        this.fourthRadio = materialRadioButton4;
        this.fifthRadio = materialRadioButton5;
        this.sixthRadio = materialRadioButton6;
        this.seventhRadio = materialRadioButton7;
        this.eighthRadio = materialRadioButton8;
        this.enableSwitch = switchCompat;
        this.saveButton = materialButton;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }
}
