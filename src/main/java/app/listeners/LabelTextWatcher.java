/*
 * Reads the label input itself for the new text whenever binding reports a view-side change.
 */
package app.listeners;

import androidx.databinding.InverseBindingListener;

import app.binding.ActivityAlarmUpdateBindingImpl;
import app.observer.AlarmForm;

/**
 * Two-way android:text of the alarm editor's label field: copies the typed text into alarm.label.
 */
public final class LabelTextWatcher implements InverseBindingListener {
    public final ActivityAlarmUpdateBindingImpl binding;

    public LabelTextWatcher(ActivityAlarmUpdateBindingImpl binding, int unused) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AlarmForm alarm = binding.getAlarm();
        // With no alarm bound, the typed text is not stored.
        if (alarm != null) {
            alarm.label = binding.labelInput.getText().toString();
            // Notifying after the write lets observers read the updated label.
            alarm.notifyPropertyChanged(5);
        }
    }
}
