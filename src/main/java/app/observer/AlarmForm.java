/*
 * Holds an editable copy of an AlarmEntity for the alarm editor, so edits never reach the entity
 * itself: the Calendar is cloned and the repeat-day list is copied. toggleDay keeps repeatDays
 * sorted and notifies the binding through DAY_FIELD_IDS. equals and hashCode cover every field,
 * with the list and Calendar compared by value, so a form built from the stored entity equals the
 * edited form only if nothing was changed.
 */
package app.observer;

import androidx.databinding.BaseObservable;

import alarm.AlarmEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The alarm being edited (the editor's data-binding variable). Public fields named after the
 * alarm's columns; a writer calls notifyPropertyChanged with the field's BR id (repeating 10,
 * time 20, label 5, ringtone 11, ringtoneName 12, volume 25, vibrate 22, vibrationPattern 24,
 * snoozeEnabled 16, snoozeInterval 17, maximumSnooze 7; days Sun..Sat 18, 8, 21, 26, 19, 4, 13).
 * Two copies are equal when every field is equal (the "changed?" test on back press).
 */
public final class AlarmForm extends BaseObservable {
    /** BR id of each day, indexed by Calendar day (1 = Sunday .. 7 = Saturday). */
    private static final int[] DAY_FIELD_IDS = {0, 18, 8, 21, 26, 19, 4, 13};

    public int id;
    public Calendar time;
    public boolean repeating;
    public List<Integer> repeatDays;
    public String label;
    public boolean enabled;
    public String ringtone;
    public String ringtoneName;
    public int volume;
    public boolean vibrate;
    public int vibrationPattern;
    public int snoozeInterval;
    public int maximumSnooze;
    public boolean snoozeEnabled;
    public int snoozeCount;

    public AlarmForm(AlarmEntity alarm) {
        this.id = alarm.id;
        // The clone means that changing time in the form leaves the entity's Calendar as it was.
        this.time = (Calendar) alarm.time.clone();
        this.repeating = alarm.repeating;
        // The copy lets toggleDay add and remove days without altering the entity's list.
        this.repeatDays = new ArrayList<>(alarm.repeatDays);
        this.label = alarm.label;
        this.enabled = alarm.enabled;
        this.ringtone = alarm.ringtone;
        this.ringtoneName = alarm.ringtoneName;
        this.volume = alarm.volume;
        this.vibrate = alarm.vibrate;
        this.vibrationPattern = alarm.vibrationPattern;
        this.snoozeInterval = alarm.snoozeInterval;
        this.maximumSnooze = alarm.maximumSnooze;
        this.snoozeEnabled = alarm.snoozeEnabled;
        // snoozeCount takes its value from the entity's currentSnooze.
        this.snoozeCount = alarm.currentSnooze;
    }

    /** Adds the day (Calendar.SUNDAY..SATURDAY) to the repeat days, or removes it if present. */
    public void toggleDay(int day) {
        if (repeatDays.contains(day)) {
            // Integer.valueOf selects remove(Object). The plain int overload would remove by index
            // instead, so removing day 7 from a list of three days would throw.
            repeatDays.remove(Integer.valueOf(day));
        } else {
            repeatDays.add(day);
            // Sorting keeps the list ascending, so the list comparison in equals does not depend
            // on click order. For example, [2, 6] plus 4 becomes [2, 4, 6].
            Collections.sort(repeatDays);
        }
        // Index 0 of DAY_FIELD_IDS is unused, and day must be 1 to 7. Any other value throws
        // ArrayIndexOutOfBoundsException after the list has already changed.
        notifyPropertyChanged(DAY_FIELD_IDS[day]);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlarmForm)) {
            return false;
        }
        AlarmForm that = (AlarmForm) other;
        // Objects.equals treats two null labels or ringtones as equal. Calendar.equals compares
        // the instant and the calendar settings.
        return id == that.id && Objects.equals(time, that.time) && repeating == that.repeating
                && Objects.equals(repeatDays, that.repeatDays) && Objects.equals(label, that.label)
                && enabled == that.enabled && Objects.equals(ringtone, that.ringtone)
                && Objects.equals(ringtoneName, that.ringtoneName) && volume == that.volume
                && vibrate == that.vibrate && vibrationPattern == that.vibrationPattern
                && snoozeInterval == that.snoozeInterval && maximumSnooze == that.maximumSnooze
                && snoozeEnabled == that.snoozeEnabled && snoozeCount == that.snoozeCount;
    }

    @Override
    public int hashCode() {
        // The hash uses exactly the fields that equals compares. Because these fields are mutable,
        // the hash changes after any edit.
        return Objects.hash(id, time, repeating, repeatDays, label, enabled, ringtone, ringtoneName,
                volume, vibrate, vibrationPattern, snoozeInterval, maximumSnooze, snoozeEnabled,
                snoozeCount);
    }
}
