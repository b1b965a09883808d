/*
 * Keeps the alarm editor views and an AlarmForm in step in both directions. Changes from the form
 * arrive through onFieldChange, and the two setters add bits of their own. executeBindings takes
 * and clears all pending bits at once, so bits set before a pass starts are all handled by that
 * pass. Input flows the other way through listener objects built in the constructor and attached
 * on passes that carry 0x80000. Day taps come back through onViewEvent, while the text, switch,
 * seek bar and time picker use their own listeners. The view model is not observed and affects
 * only the picker's 12/24-hour mode.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.callanix.alarm.timer.my_view.SquareTextView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;

import app.adapters.CompoundButtonAdapter;
import app.adapters.SeekBarAdapter;
import app.adapters.TextWatcherAdapter;
import app.callback.BindingCallback;
import app.callback.ClickListener;
import app.callback.TimeChangeListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.events.SwitchCheckedListener;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.LabelTextWatcher;
import app.listeners.SeekBarListener;
import app.alarm.SharedPrefUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.observer.AlarmForm;

/**
 * Keeps the alarm editor views in step with AlarmForm. dirtyFlags holds one bit per watched
 * field (see onFieldChange()), bit 0 for any model change and 0x80000 for the first full pass. executeBindings() refreshes
 * only the views whose mask meets a set bit.
 */
public final class ActivityAlarmUpdateBindingImpl extends ActivityAlarmUpdateBinding implements BindingCallback {
    /**
     * Keys are view ids and values are array slots; the table is read only when the public
     * constructor calls mapBindings.
     */
    public static final SparseIntArray viewIds;
    /**
     * Wrapped in a CompoundButtonAdapter and attached to repeatSwitch on passes carrying 0x80000.
     */
    public final SwitchCheckedListener checkedChangeListener;
    /**
     * Apart from the -1 set during construction, only bits up to 0x80000 are ever stored here. The
     * higher bits live only in executeBindings' local copy.
     */
    public long dirtyFlags;
    /**
     * A new TextWatcherAdapter around it is made on every pass carrying 0x80000. labelInput's
     * keyed tag holds the current wrapper so the previous one can be removed.
     */
    public final LabelTextWatcher labelTextWatcher;
    /**
     * Wrapped in a SeekBarAdapter and attached to volumeSeekBar on passes carrying 0x80000.
     */
    public final SeekBarListener seekBarListener;
    public final ClickListener sunClickListener;
    /**
     * Attached to timePicker directly, with no adapter and no id in onViewEvent.
     */
    public final TimeChangeListener timeChangeListener;
    public final ClickListener satClickListener;
    public final ClickListener friClickListener;
    public final ClickListener thuClickListener;
    public final ClickListener wedClickListener;
    public final ClickListener tueClickListener;
    public final ClickListener monClickListener;

    static {
        // The values 17–24 match array slots the constructor casts. For example, slot 17 becomes
        // an ImageView and slot 24 a FrameLayout. All stay below 25, the size passed with this
        // table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131361891, 17);
        sparseIntArray.put(2131362463, 18);
        sparseIntArray.put(2131361918, 19);
        sparseIntArray.put(2131362082, 20);
        sparseIntArray.put(2131362087, 21);
        sparseIntArray.put(2131362085, 22);
        sparseIntArray.put(2131362081, 23);
        sparseIntArray.put(2131361892, 24);
    }

    public ActivityAlarmUpdateBindingImpl(View root) {
        // 25 slots: viewIds places eight views at 17–24, and the constructor casts slots 0 to 17
        // and slot 24.
        this(root, mapBindings(null, root, 25, null, viewIds));
    }

    /**
     * Each cast must match the view held in that slot; a mismatch fails with ClassCastException
     * during construction.
     */
    private ActivityAlarmUpdateBindingImpl(View root, Object[] args) {
        // For example, slot 11 becomes labelInput, slot 17 becomes backButton and slot 1 becomes
        // timePicker, in the base constructor's parameter order.
        super(root, (EditText) args[11], (ImageView) args[17], (FrameLayout) args[24],
                (SquareTextView) args[9], (ConstraintLayout) args[0], (SquareTextView) args[5],
                (SwitchCompat) args[2], (SquareTextView) args[10], (MaterialTextView) args[16],
                (MaterialTextView) args[12], (Flow) args[3], (SquareTextView) args[4],
                (SquareTextView) args[8], (TimePicker) args[1], (SquareTextView) args[6],
                (MaterialTextView) args[15], (MaterialTextView) args[13], (SeekBar) args[14],
                (SquareTextView) args[7]);
        // These three listeners receive this binding and exist before the first pass, which
        // attaches them.
        this.labelTextWatcher = new LabelTextWatcher(this, 4);
        this.checkedChangeListener = new SwitchCheckedListener(this);
        this.seekBarListener = new SeekBarListener(this);
        // -1 marks every bit while the views are set up. It is replaced by 524288 before requestRebind() runs.
        this.dirtyFlags = -1;

        // setTag(null) clears only each view's plain tag. The keyed tag that labelInput uses for
        // its text watcher is stored separately and is unaffected.
        this.labelInput.setTag(null);
        this.dayFri.setTag(null);
        this.rootLayout.setTag(null);
        this.dayMon.setTag(null);
        this.repeatSwitch.setTag(null);
        this.daySat.setTag(null);
        this.snoozeInfoLabel.setTag(null);
        this.ringtoneNameLabel.setTag(null);
        this.daysFlow.setTag(null);
        this.daySun.setTag(null);
        this.dayThu.setTag(null);
        this.timePicker.setTag(null);
        this.dayTue.setTag(null);
        this.vibrationLabel.setTag(null);
        this.volumeLabel.setTag(null);
        this.volumeSeekBar.setTag(null);
        this.dayWed.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // Ids 2–8 match the cases in onViewEvent. Each button toggles the same day whose
        // membership in selectedDays picks its own background. For example, dayMon gets id
        // 3, toggles day 2 and is shaded by contains(2).
        this.sunClickListener = new ClickListener(this, 2);
        this.timeChangeListener = new TimeChangeListener(this);
        this.satClickListener = new ClickListener(this, 8);
        this.friClickListener = new ClickListener(this, 7);
        this.thuClickListener = new ClickListener(this, 6);
        this.wedClickListener = new ClickListener(this, 5);
        this.tueClickListener = new ClickListener(this, 4);
        this.monClickListener = new ClickListener(this, 3);
        synchronized (this) {
            // 524288 is 0x80000, which is part of every mask in executeBindings(). So this first pass fills
            // every view, and it is the only bit that attaches the listeners.
            this.dirtyFlags = 524288;
        }
        requestRebind();
    }

    /**
     * Case n toggles day n−1. Ids outside 2–8 are ignored, and nothing happens while the alarm is
     * null.
     */
    @Override
    public final void onViewEvent(int viewId) {
        // Day numbers follow java.util.Calendar, where 1 is SUNDAY and 7 is SATURDAY, so
        // sunClickListener (id 2) toggles 1. mAlarm is read at tap time, so the form set most
        // recently is the one changed.
        switch (viewId) {
            case 2:
                AlarmForm vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(1);
                }
                break;
            case 3:
                vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(2);
                }
                break;
            case 4:
                vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(3);
                }
                break;
            case 5:
                vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(4);
                }
                break;
            case 6:
                vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(5);
                }
                break;
            case 7:
                vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(6);
                }
                break;
            case 8:
                vm = mAlarm;
                if (vm != null) {
                    vm.toggleDay(7);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Read-and-clear under the lock, so a change marked during this pass is kept for the next
        // pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once per pass, after the flags are taken. A setter that runs after the clear leaves
        // its bit for the next pass.
        AlarmForm vm = mAlarm;
        app.alarm.AlarmViewModel prefsModel = mViewModel;
        boolean vibrationOn;
        int vibrationIndex;
        String percentText;
        String labelText;
        Drawable bgThu;
        boolean selectedThu;
        boolean selectedSat;
        boolean selectedTue;
        boolean selectedMon;
        Drawable bgWed;
        boolean selectedWed;
        Drawable bgFri;
        Drawable bgSat;
        boolean selectedSun;
        boolean repeatEnabled;
        int flowVisibility;
        Drawable bgSun;
        Drawable bgTue;
        Drawable bgMon;
        boolean snoozeEnabled;
        boolean selectedFri;
        String ringtoneNameText;
        int timeHour;
        int timeMinute;
        int volume;
        // 0xffffd covers every model-derived bit, which is all bits but bit 1. If none is set,
        // everything takes the defaults in the else branch.
        if ((0xffffdL & flags) != 0) {
            // 0x80009 means the first pass, a whole-model change or field 10 (bit 8). For example,
            // if only field 10 changed, flags is 8, so this block and the switch and day-row
            // writes are the only model work done.
            long repeatEnabledFlags = flags & 0x80009L;
            if (repeatEnabledFlags != 0) {
                // A null form reads as not repeating, which hides the day row.
                repeatEnabled = vm != null ? vm.repeating : false;
                if (repeatEnabledFlags != 0) {
                    // These high bits live only in the local flags. Of them, only 0x800000000
                    // (snoozeEnabled true) is read further down.
                    flags |= repeatEnabled ? 33554432L : 16777216L;
                }
                // GONE rather than INVISIBLE, so the day row also gives up its layout space.
                flowVisibility = repeatEnabled ? View.VISIBLE : View.GONE;
            } else {
                repeatEnabled = false;
                flowVisibility = View.VISIBLE;
            }
            long sunFlags = flags & 0x80011L;
            if (sunFlags != 0) {
                // Sunday is day 1; bit 0x10 comes from field 18.
                selectedSun = vm != null ? vm.repeatDays.contains(1) : false;
                if (sunFlags != 0) {
                    flags |= selectedSun ? 8589934592L : 4294967296L;
                }
                // Picks one of two backgrounds by whether day 1 is selected. The same pattern
                // repeats for the other six buttons.
                bgSun = AppCompatResources.getDrawable(this.daySun.getContext(),
                        selectedSun ? 2131231038 : 2131231039);
            } else {
                selectedSun = false;
                bgSun = null;
            }
            // Thursday's bit is 0x100, from field 19.
            long thuFlags = flags & 0x80101L;
            if (thuFlags != 0) {
                // dayThu is driven by day 5 (Calendar.THURSDAY). It must stay in step with
                // thuClickListener, which toggles day 5.
                selectedThu = vm != null ? vm.repeatDays.contains(5) : false;
                if (thuFlags != 0) {
                    flags |= selectedThu ? 137438953472L : 68719476736L;
                }
                bgThu = AppCompatResources.getDrawable(this.dayThu.getContext(),
                        selectedThu ? 2131231038 : 2131231039);
            } else {
                bgThu = null;
                selectedThu = false;
            }
            // 0x82001 covers field 25 (bit 0x2000), which feeds both the percentage text and the
            // seek bar, so the two always refresh together.
            if ((flags & 0x82001L) != 0) {
                // A null form gives volume 0 and the text "0%".
                volume = vm != null ? vm.volume : 0;
                // For example, volume 40 gives "40%".
                percentText = Intrinsics.stringPlus(String.valueOf(volume), "%");
            } else {
                percentText = null;
                volume = 0;
            }
            // Saturday is day 7; bit 0x400 comes from field 13.
            long satFlags = flags & 0x80401L;
            if (satFlags != 0) {
                selectedSat = vm != null ? vm.repeatDays.contains(7) : false;
                if (satFlags != 0) {
                    flags |= selectedSat ? 2097152L : 1048576L;
                }
                bgSat = AppCompatResources.getDrawable(this.daySat.getContext(),
                        selectedSat ? 2131231038 : 2131231039);
            } else {
                selectedSat = false;
                bgSat = null;
            }
            // Both texts pass through unchanged, with label on bit 0x800 and ringtone name on bit
            // 0x1000; a null form gives null text.
            labelText = ((flags & 0x80801L) == 0 || vm == null) ? null : vm.label;
            ringtoneNameText = ((flags & 0x81001L) == 0 || vm == null) ? null : vm.ringtoneName;
            // Hour (0–23) and minute both come from vm.time. A null model or null time sets the
            // picker to 00:00.
            if ((flags & 0x80005L) != 0) {
                // For example, a time of 19:05 gives timeHour 19 and timeMinute 5. Whether the
                // picker shows 12- or 24-hour form is decided separately below.
                Calendar time = vm != null ? vm.time : null;
                if (time != null) {
                    timeMinute = time.get(Calendar.MINUTE);
                    timeHour = time.get(Calendar.HOUR_OF_DAY);
                } else {
                    timeHour = 0;
                    timeMinute = 0;
                }
            } else {
                timeHour = 0;
                timeMinute = 0;
            }
            // Tuesday is day 3; bit 0x40 comes from field 21.
            long tueFlags = flags & 0x80041L;
            if (tueFlags != 0) {
                selectedTue = vm != null ? vm.repeatDays.contains(3) : false;
                if (tueFlags != 0) {
                    flags |= selectedTue ? 2147483648L : 1073741824L;
                }
                bgTue = AppCompatResources.getDrawable(this.dayTue.getContext(),
                        selectedTue ? 2131231038 : 2131231039);
            } else {
                selectedTue = false;
                bgTue = null;
            }
            // Fields 24 and 22 (bits 0x4000 and 0x8000) feed only the vibration text set on
            // vibrationLabel.
            if ((flags & 0x8c001L) != 0 && vm != null) {
                // vibrationIndex picks an entry of a string array later in this pass, but only
                // while vibrate is true.
                vibrationIndex = vm.vibrationPattern;
                vibrationOn = vm.vibrate;
            } else {
                vibrationIndex = 0;
                vibrationOn = false;
            }
            // 0xf0001 means field 16, 17 or 7 (bits 0x10000–0x40000), a whole-model change, or the
            // first pass.
            long snoozeEnabledFlags = flags & 0xf0001L;
            if (snoozeEnabledFlags != 0) {
                // A null form reads as snooze off, which later selects the fixed string.
                snoozeEnabled = vm != null ? vm.snoozeEnabled : false;
                if (snoozeEnabledFlags != 0) {
                    flags |= snoozeEnabled ? 0x800000000L : 0x400000000L;
                }
            } else {
                snoozeEnabled = false;
            }
            // Wednesday is day 4; bit 0x80 comes from field 26.
            long wedFlags = flags & 0x80081L;
            if (wedFlags != 0) {
                selectedWed = vm != null ? vm.repeatDays.contains(4) : false;
                if (wedFlags != 0) {
                    flags |= selectedWed ? 134217728L : 67108864L;
                }
                bgWed = AppCompatResources.getDrawable(this.dayWed.getContext(),
                        selectedWed ? 2131231038 : 2131231039);
            } else {
                selectedWed = false;
                bgWed = null;
            }
            // Friday is day 6; bit 0x200 comes from field 4.
            long friFlags = flags & 0x80201L;
            if (friFlags != 0) {
                selectedFri = vm != null ? vm.repeatDays.contains(6) : false;
                if (friFlags != 0) {
                    flags |= selectedFri ? 536870912L : 268435456L;
                }
                bgFri = AppCompatResources.getDrawable(this.dayFri.getContext(),
                        selectedFri ? 2131231038 : 2131231039);
            } else {
                selectedFri = false;
                bgFri = null;
            }
            // Monday is day 2; bit 0x20 comes from field 8. For example, if only field 8 changed,
            // flags is 0x20 and only dayMon is redrawn.
            long monFlags = flags & 0x80021L;
            if (monFlags != 0) {
                selectedMon = vm != null ? vm.repeatDays.contains(2) : false;
                if (monFlags != 0) {
                    flags |= selectedMon ? 8388608L : 4194304L;
                }
                bgMon = AppCompatResources.getDrawable(this.dayMon.getContext(),
                        selectedMon ? 2131231038 : 2131231039);
            } else {
                selectedMon = false;
                bgMon = null;
            }
        } else {
            // Reached when only bit 1 or nothing is pending. For example, setViewModel alone
            // leaves flags at 2, so none of these defaults is written and only setIs24HourView
            // runs below.
            snoozeEnabled = false;
            selectedFri = false;
            bgMon = null;
            selectedMon = false;
            repeatEnabled = false;
            ringtoneNameText = null;
            labelText = null;
            bgSat = null;
            flowVisibility = View.VISIBLE;
            bgFri = null;
            selectedSat = false;
            selectedWed = false;
            selectedTue = false;
            bgTue = null;
            timeMinute = 0;
            timeHour = 0;
            selectedSun = false;
            bgSun = null;
            vibrationOn = false;
            vibrationIndex = 0;
            bgWed = null;
            percentText = null;
            bgThu = null;
            selectedThu = false;
            volume = 0;
        }
        // 0x80002 means the first pass or setViewModel; no other bit ever reaches the 24-hour
        // setting.
        long is24HourFlags = flags & 0x80002L;
        boolean is24Hour;
        // A null prefs gives the 12-hour view; a prefs whose sharedPrefUtils is unset throws
        // instead. No field id in onFieldChange() sets bit 1 (0x2).
        if (is24HourFlags != 0 && prefsModel != null) {
            // alarmSettings is read through the view model on each pass that carries this mask, so
            // the current setting is used, not one captured earlier.
            SharedPrefUtils sharedPrefUtils = prefsModel.alarmSettings;
            if (sharedPrefUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
                throw null;
            }
            is24Hour = sharedPrefUtils.is24Hour;
        } else {
            is24Hour = false;
        }
        String snoozeInfo;
        // The minutes/times text is built only when snoozeEnabled was read as true in this pass.
        // For example, 5 and 3 give "5 Minutes 3 Times".
        if ((flags & 0x800000000L) != 0) {
            int minutes;
            int times;
            // vm is non-null whenever this runs, because the 0x800000000 bit is set only after
            // snoozeEnabled was read as true from a non-null form.
            if (vm != null) {
                minutes = vm.snoozeInterval;
                times = vm.maximumSnooze;
            } else {
                times = 0;
                minutes = 0;
            }
            String minutesText = String.valueOf(minutes);
            String timesText = String.valueOf(times);
            snoozeInfo = Intrinsics.stringPlus(
                    Intrinsics.stringPlus(Intrinsics.stringPlus(minutesText, " Minutes "), timesText), " Times");
        } else {
            snoozeInfo = null;
        }
        // Uses the same mask as the snoozeEnabled read, so the label is written exactly when that
        // value was refreshed in this pass.
        long snoozeInfoFlags = flags & 0xf0001L;
        if (snoozeInfoFlags != 0) {
            // When snooze is off, the text is replaced by a fixed string. Either way the result
            // goes to snoozeInfoLabel.
            if (!snoozeEnabled) {
                snoozeInfo = this.snoozeInfoLabel.getResources().getString(2131952203);
            }
        } else {
            snoozeInfo = null;
        }
        // On the first pass this runs before the watcher is attached below, so the initial text is
        // not reported through labelTextWatcher.
        if ((flags & 0x80801L) != 0) {
            // TextViewBindingAdapter.setText skips identical text, so when the label field changes
            // to what the user has just typed, the input is not rewritten.
            TextViewBindingAdapter.setText(this.labelInput, labelText);
        }
        // Runs only when 0x80000 is set, so listeners are attached once and later passes leave
        // them in place.
        if ((flags & 0x80000L) != 0) {
            EditText input = this.labelInput;
            LabelTextWatcher watcherSource = this.labelTextWatcher;
            TextWatcherAdapter textWatcher;
            if (watcherSource == null) {
                textWatcher = null;
            } else {
                textWatcher = new TextWatcherAdapter(watcherSource, 0);
            }
            // The adapter is kept as a keyed tag so that a later pass can remove the previous
            // watcher first. Without that removal, each pass would stack another watcher on the
            // input.
            Object previousTag = input.getTag(2131362405);
            input.setTag(2131362405, textWatcher);
            TextWatcher previousWatcher = (TextWatcher) previousTag;
            // On the first pass the keyed tag is empty, so nothing is removed.
            if (previousWatcher != null) {
                input.removeTextChangedListener(previousWatcher);
            }
            if (textWatcher != null) {
                input.addTextChangedListener(textWatcher);
            }
            // invalidateAll sets 0x80000 again and reruns this block. The set-style listener calls
            // replace whatever was there, so only the text watcher needs the tag-based removal
            // above.
            this.dayFri.setOnClickListener(this.friClickListener);
            this.dayMon.setOnClickListener(this.monClickListener);
            CompoundButton switchButton = this.repeatSwitch;
            SwitchCheckedListener checkedListener = this.checkedChangeListener;
            if (checkedListener == null) {
                switchButton.setOnCheckedChangeListener(null);
            } else {
                switchButton.setOnCheckedChangeListener(new CompoundButtonAdapter(checkedListener));
            }
            this.daySat.setOnClickListener(this.satClickListener);
            this.daySun.setOnClickListener(this.sunClickListener);
            this.dayThu.setOnClickListener(this.thuClickListener);
            this.timePicker.setOnTimeChangedListener(this.timeChangeListener);
            this.dayTue.setOnClickListener(this.tueClickListener);
            SeekBar seekBar = this.volumeSeekBar;
            SeekBarListener seekListener = this.seekBarListener;
            if (seekListener == null) {
                seekBar.setOnSeekBarChangeListener(null);
            } else {
                seekBar.setOnSeekBarChangeListener(new SeekBarAdapter(seekListener));
            }
            this.dayWed.setOnClickListener(this.wedClickListener);
        }
        // Each day button's writes use the same mask as its read above, so the background and the
        // selected flag written are always the values just computed, and they always agree.
        if ((flags & 0x80201L) != 0) {
            this.dayFri.setBackground(bgFri);
            this.dayFri.setSelected(selectedFri);
        }
        if ((flags & 0x80021L) != 0) {
            this.dayMon.setBackground(bgMon);
            this.dayMon.setSelected(selectedMon);
        }
        if ((flags & 0x80009L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value does not fire the switch's listener.
            CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, repeatEnabled);
            this.daysFlow.setVisibility(flowVisibility);
        }
        if ((flags & 0x80401L) != 0) {
            this.daySat.setBackground(bgSat);
            this.daySat.setSelected(selectedSat);
        }
        if (snoozeInfoFlags != 0) {
            TextViewBindingAdapter.setText(this.snoozeInfoLabel, snoozeInfo);
        }
        if ((flags & 0x81001L) != 0) {
            TextViewBindingAdapter.setText(this.ringtoneNameLabel, ringtoneNameText);
        }
        if ((flags & 0x80011L) != 0) {
            this.daySun.setBackground(bgSun);
            this.daySun.setSelected(selectedSun);
        }
        if ((flags & 0x80101L) != 0) {
            this.dayThu.setBackground(bgThu);
            this.dayThu.setSelected(selectedThu);
        }
        // Same mask as the read of vm.time, so the picker is set only from values computed in this
        // pass.
        if ((flags & 0x80005L) != 0) {
            TimePicker picker = this.timePicker;
            // Writing only on a difference keeps a value just picked by the user from being set
            // back onto the picker, which would cause a redundant round trip through
            // timeChangeListener.
            if (picker.getHour() != timeHour) {
                picker.setHour(timeHour);
            }
            TimePicker minutePicker = this.timePicker;
            if (minutePicker.getMinute() != timeMinute) {
                minutePicker.setMinute(timeMinute);
            }
        }
        if (is24HourFlags != 0) {
            this.timePicker.setIs24HourView(is24Hour);
        }
        if ((flags & 0x80041L) != 0) {
            this.dayTue.setBackground(bgTue);
            this.dayTue.setSelected(selectedTue);
        }
        // Same mask as the vibration read above; a null form shows the fixed string.
        if ((flags & 0x8c001L) != 0) {
            MaterialTextView view = this.vibrationLabel;
            Context context = view.getContext();
            // The array is read on each vibration refresh and indexed by the pattern number; for
            // example, vibrationIndex 2 shows its third entry.
            String[] stringArray = context.getResources().getStringArray(2130903041);
            // When vibrationOn is true, vibrationIndex must be a valid index into the string
            // array, or this throws ArrayIndexOutOfBoundsException. Otherwise the same fixed
            // string as the snooze-off text is shown.
            view.setText(vibrationOn ? stringArray[vibrationIndex] : context.getString(2131952203));
        }
        if ((flags & 0x82001L) != 0) {
            // As with the label input, an unchanged percentage text leaves the view alone.
            TextViewBindingAdapter.setText(this.volumeLabel, percentText);
            ProgressBar bar = this.volumeSeekBar;
            // Same guard as the picker: progress is written only when it differs.
            if (volume != bar.getProgress()) {
                bar.setProgress(volume);
            }
        }
        if ((flags & 0x80081L) != 0) {
            this.dayWed.setBackground(bgWed);
            this.dayWed.setSelected(selectedWed);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Shares the lock with the setters and onFieldChange, so a bit set on another thread is
        // seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        // source must be an AlarmForm, because the cast runs before any field id check.
        AlarmForm model = (AlarmForm) source;
        // Field id to bit: 0→1 (all model views), 20→4 (time), 10→8 (switch and day flow). Ids 18,
        // 8, 21, 26, 19, 4, 13 map to 16…1024 for days 1–7 in that order. Then 5→2048 (label),
        // 12→4096 (ringtoneNameLabel), 25→8192 (volume text and seek bar), 24 and 22 → vibration text, and 16,
        // 17, 7 → snooze text. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            // Each matching id ORs its bit in under the lock, so marks from different fields all
            // survive until the next pass clears them.
            synchronized (this) {
                dirtyFlags |= 1;
            }
            // Returning true tells ViewDataBinding to schedule a pass for the new bit.
            // localFieldId is not checked, because only local field 0, the alarm form, is ever
            // registered.
            return true;
        }
        // Field 20 sets bit 0x4, which only the time picker mask 0x80005 contains.
        if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        // Field 10 sets bit 0x8, which drives both the switch and the day row's visibility.
        if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        // Field 5 sets bit 0x800, which only the label mask 0x80801 contains.
        if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 2048;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 4096;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 8192;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 16384;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 32768;
            }
            return true;
        }
        if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 65536;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 131072;
            }
            return true;
        }
        // The last test is inverted: any id other than 7 leaves here, so only 7 goes on to set
        // 0x40000.
        if (fieldId != 7) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 262144;
        }
        return true;
    }

    /** Marks every view for the next pass (0x80000 is part of every mask in executeBindings). */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops other pending bits. Nothing is lost, because
            // every mask in executeBindings includes 0x80000.
            dirtyFlags = 524288;
        }
        requestRebind();
    }

    /** Variables: 1 alarm (the AlarmForm being edited), 9 viewModel (for the 24-hour setting). */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 9 match the ids that the two setters pass to notifyPropertyChanged.
        if (variableId == 1) {
            // Any other type fails the cast with ClassCastException before setAlarm runs.
            setAlarm((AlarmForm) variable);
            return true;
        }
        if (variableId == 9) {
            setViewModel((app.alarm.AlarmViewModel) variable);
            return true;
        }
        // Any other id returns false and leaves the binding unchanged.
        return false;
    }

    /** Watches the alarm for field changes (onFieldChange) and redraws every view bound to it. */
    @Override
    public final void setAlarm(AlarmForm alarm) {
        // updateRegistration moves the field-change watch from the previous form to this one, so a
        // replaced form no longer marks bits.
        updateRegistration(0, alarm);
        // Assigned after registration and before the bit is set, so a pass triggered by that bit
        // reads this form.
        mAlarm = alarm;
        synchronized (this) {
            // Bit 0 is in every model-derived mask, so the next pass redraws all model views but
            // neither reattaches listeners nor touches the 24-hour mode.
            dirtyFlags |= 1;
        }
        // 1 is the same variable id that setVariable maps to setAlarm.
        notifyPropertyChanged(1);
        // Schedules the pass; bits OR-ed in before it starts are all handled by that pass.
        requestRebind();
    }

    @Override
    public final void setViewModel(app.alarm.AlarmViewModel viewModel) {
        // Bit 1 is only in the is24Hour mask, so the next pass calls setIs24HourView and writes no
        // other view.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
}
