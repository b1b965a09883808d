/*
 * An observable holder for three snooze values read by bound views; only the interval has a
 * notifying setter.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The snooze screen's data-binding variable: snooze on/off (BR 16), interval in minutes (BR 17)
 * and the number of snoozes (BR 7). A writer calls notifyPropertyChanged with the field's id.
 */
public final class SnoozeSettings extends BaseObservable {
    public boolean snoozeEnabled;
    public int snoozeInterval;
    public int maximumSnooze;

    public void setSnoozeInterval(int minutes) {
        this.snoozeInterval = minutes;
        // Views bound to property id 17 rebind; a plain write to the other two fields notifies no
        // one unless the writer calls notifyPropertyChanged.
        notifyPropertyChanged(17);
    }
}
