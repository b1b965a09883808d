/*
 * Reads the switch itself for the new value whenever binding reports a view-side change.
 */
package app.events;

import androidx.databinding.InverseBindingListener;

import app.binding.ActivityAlarmUpdateBindingImpl;
import app.observer.AlarmForm;

/**
 * Two-way android:checked of the alarm editor's repeat switch: copies it into alarm.repeating.
 */
public final class SwitchCheckedListener implements InverseBindingListener {
    public final ActivityAlarmUpdateBindingImpl binding;

    public SwitchCheckedListener(ActivityAlarmUpdateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AlarmForm alarm = binding.getAlarm();
        // With no alarm bound, the change is dropped.
        if (alarm != null) {
            alarm.repeating = binding.repeatSwitch.isChecked();
            // Notifying after the write lets bound observers of this property read the new value.
            alarm.notifyPropertyChanged(10);
        }
    }
}
