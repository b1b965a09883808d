/*
 * Base binding for the alarm editor. It keeps the editor's views in final fields and declares the
 * two bound variables, whose setters the subclass implements to register the form for changes and
 * mark views dirty. The super call reserves one observable local field, which the subclass uses
 * for the alarm form; the view model gets none.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callanix.alarm.timer.my_view.SquareTextView;
import com.google.android.material.textview.MaterialTextView;

import app.observer.AlarmForm;

/**
 * Holds the alarm editor's views plus two bound variables: alarm (the AlarmForm being
 * edited) and viewModel (the editor's app.alarm.AlarmViewModel, for the 24-hour setting).
 */
public abstract class ActivityAlarmUpdateBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final EditText labelInput;
    public final ImageView backButton;
    /**
     * The seven day buttons share the SquareTextView type, so swapping two day arguments compiles
     * but puts the wrong view in a field.
     */
    public final SquareTextView dayFri;
    public final ConstraintLayout rootLayout;
    public final SquareTextView dayMon;
    public final SquareTextView daySat;
    public final SwitchCompat repeatSwitch;
    public final FrameLayout container;
    public final MaterialTextView volumeLabel;
    public final SeekBar volumeSeekBar;
    public final MaterialTextView vibrationLabel;
    public final Flow daysFlow;
    public final SquareTextView daySun;
    public final SquareTextView dayThu;
    public final TimePicker timePicker;
    public final SquareTextView dayTue;
    public final MaterialTextView snoozeInfoLabel;
    public final MaterialTextView ringtoneNameLabel;
    public final SquareTextView dayWed;
    /**
     * Read without locking on every refresh pass. When it is null, every value derived from it
     * falls back to false, 0 or null.
     */
    protected AlarmForm mAlarm;
    protected app.alarm.AlarmViewModel mViewModel;

    /**
     * Parameter order differs from field order. The subclass casts its view array straight into
     * these positions, so any reordering here must be mirrored there.
     */
    public ActivityAlarmUpdateBinding(View root, EditText labelInput, ImageView backButton,
            FrameLayout container, SquareTextView dayFri, ConstraintLayout rootLayout,
            SquareTextView dayMon, SwitchCompat repeatSwitch, SquareTextView daySat,
            MaterialTextView snoozeInfoLabel, MaterialTextView ringtoneNameLabel, Flow daysFlow,
            SquareTextView daySun, SquareTextView dayThu, TimePicker timePicker,
            SquareTextView dayTue, MaterialTextView vibrationLabel, MaterialTextView volumeLabel,
            SeekBar volumeSeekBar, SquareTextView dayWed) {
        // 1 reserves local field id 0, the id under which the subclass's setAlarm registers the
        // form.
        super((Object) null, root, 1);
        this.labelInput = labelInput;
        this.backButton = backButton;
        this.container = container;
        this.dayFri = dayFri;
        this.rootLayout = rootLayout;
        this.dayMon = dayMon;
        this.repeatSwitch = repeatSwitch;
        this.daySat = daySat;
        this.snoozeInfoLabel = snoozeInfoLabel;
        this.ringtoneNameLabel = ringtoneNameLabel;
        this.daysFlow = daysFlow;
        this.daySun = daySun;
        this.dayThu = dayThu;
        this.timePicker = timePicker;
        this.dayTue = dayTue;
        this.vibrationLabel = vibrationLabel;
        this.volumeLabel = volumeLabel;
        this.volumeSeekBar = volumeSeekBar;
        this.dayWed = dayWed;
    }

    /**
     * Null until setAlarm, or setVariable with id 1, assigns it.
     */
    public AlarmForm getAlarm() {
        return mAlarm;
    }

    /**
     * The implementation also registers the form for field changes and marks views dirty, so
     * callers must go through this setter rather than assign mAlarm.
     */
    public abstract void setAlarm(AlarmForm alarm);

    public app.alarm.AlarmViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation marks only the 24-hour bit. This setter therefore never redraws
     * model-driven views, and later changes inside the view model mark nothing.
     */
    public abstract void setViewModel(app.alarm.AlarmViewModel viewModel);
}
