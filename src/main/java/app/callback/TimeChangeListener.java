/*
 * Pushes TimePicker changes back into the binding's AlarmForm by changing its Calendar in place
 * and then notifying observers.
 */
package app.callback;

import android.widget.TimePicker;

import app.binding.ActivityAlarmUpdateBindingImpl;
import app.observer.AlarmForm;

import java.util.Calendar;

/**
 * Two-way hour/minute of the alarm editor's TimePicker: copies the picked time into alarm.time.
 */
public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final ActivityAlarmUpdateBindingImpl binding;

    public TimeChangeListener(ActivityAlarmUpdateBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        AlarmForm alarm = binding.getAlarm();
        // With no alarm or no time yet, the change is dropped; nothing is kept for later.
        if (alarm != null && alarm.time != null) {
            alarm.time.set(Calendar.HOUR_OF_DAY, hourOfDay);
            alarm.time.set(Calendar.MINUTE, minute);
            // The Calendar is changed in place, so observers learn of the change only through this
            // notification on property id 20.
            alarm.notifyPropertyChanged(20);
        }
    }
}
