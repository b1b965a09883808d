package app.activity.tasks;

import com.callanix.alarm.timer.activity.AlarmUpdateActivity;

/**
 * Zero-argument supplier over the activity. Index 0 gives the view-model factory, 1 the view-model store, and any other value
 * the creation extras.
 */
public final class AlarmUpdateProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final AlarmUpdateActivity activity;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    public AlarmUpdateProvider(AlarmUpdateActivity alarmUpdateActivity, int index) {
        super(0);
        this.index = index;
        this.activity = alarmUpdateActivity;
    }
}
