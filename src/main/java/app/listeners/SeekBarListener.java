/*
 * Reads the seek bar itself for the new progress whenever binding reports a view-side change.
 */
package app.listeners;

import androidx.databinding.InverseBindingListener;

import app.binding.ActivityAlarmUpdateBindingImpl;
import app.observer.AlarmForm;

/**
 * Two-way android:progress of the alarm editor's volume bar: copies the progress into alarm.volume.
 */
public final class SeekBarListener implements InverseBindingListener {
    public final ActivityAlarmUpdateBindingImpl binding;

    public SeekBarListener(ActivityAlarmUpdateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AlarmForm alarm = binding.getAlarm();
        // With no alarm bound, the progress is not stored.
        if (alarm != null) {
            alarm.volume = binding.volumeSeekBar.getProgress();
            // Notifying after the write lets observers read the updated volume.
            alarm.notifyPropertyChanged(25);
        }
    }
}
