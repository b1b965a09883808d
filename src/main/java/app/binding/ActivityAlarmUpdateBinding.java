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
    public final ImageView deleteButton;
    public final SquareTextView repeatButton;
    public final ConstraintLayout rootLayout;
    public final SquareTextView vibrateButton;
    public final SquareTextView ringtoneButton;
    public final SwitchCompat vibrateSwitch;
    public final FrameLayout container;
    public final MaterialTextView repeatLabel;
    public final SeekBar snoozeSeekBar;
    public final MaterialTextView timeLabel;
    public final Flow daysFlow;
    public final SquareTextView dayButtonFirst;
    public final SquareTextView dayButtonSecond;
    public final TimePicker timePicker;
    public final SquareTextView dayButtonThird;
    public final MaterialTextView ringtoneLabel;
    public final MaterialTextView snoozeLabel;
    public final SquareTextView dayButtonLast;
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
    public ActivityAlarmUpdateBinding(View root, EditText labelInput, ImageView deleteButton,
            FrameLayout container, SquareTextView repeatButton, ConstraintLayout rootLayout,
            SquareTextView vibrateButton, SwitchCompat vibrateSwitch, SquareTextView ringtoneButton,
            MaterialTextView ringtoneLabel, MaterialTextView snoozeLabel, Flow daysFlow,
            SquareTextView dayButtonFirst, SquareTextView dayButtonSecond, TimePicker timePicker,
            SquareTextView dayButtonThird, MaterialTextView timeLabel, MaterialTextView repeatLabel,
            SeekBar snoozeSeekBar, SquareTextView dayButtonLast) {
        super((Object) null, root, 1);
        this.labelInput = labelInput;
        this.deleteButton = deleteButton;
        this.container = container;
        this.repeatButton = repeatButton;
        this.rootLayout = rootLayout;
        this.vibrateButton = vibrateButton;
        this.vibrateSwitch = vibrateSwitch;
        this.ringtoneButton = ringtoneButton;
        this.ringtoneLabel = ringtoneLabel;
        this.snoozeLabel = snoozeLabel;
        this.daysFlow = daysFlow;
        this.dayButtonFirst = dayButtonFirst;
        this.dayButtonSecond = dayButtonSecond;
        this.timePicker = timePicker;
        this.dayButtonThird = dayButtonThird;
        this.timeLabel = timeLabel;
        this.repeatLabel = repeatLabel;
        this.snoozeSeekBar = snoozeSeekBar;
        this.dayButtonLast = dayButtonLast;
    }

    public AlarmForm getAlarm() {
        return mAlarm;
    }

    public abstract void setAlarm(AlarmForm alarm);

    public app.alarm.AlarmViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.alarm.AlarmViewModel viewModel);
}
