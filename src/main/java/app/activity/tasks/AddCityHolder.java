package app.activity.tasks;

import com.callanix.alarm.timer.activity.AddCityActivity;

/**
 * Only stores the activity reference.
 */
public final class AddCityHolder {
    public final AddCityActivity activity;

    public AddCityHolder(AddCityActivity activity) {
        this.activity = activity;
    }
}
