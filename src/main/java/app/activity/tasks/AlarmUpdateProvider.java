package app.activity.tasks;

import com.callanix.alarm.timer.activity.AlarmUpdateActivity;

/**
 * Zero-argument supplier over the activity. Index 0 gives j(), 1 gives e(), and any other value
 * gives d().
 */
public final class AlarmUpdateProvider extends e5.i implements d5.a_2 {
    public final int index;
    public final AlarmUpdateActivity activity;

    @Override
    public final Object b() {
        switch (index) {
            case 0:
                return activity.j();
            case 1:
                return activity.e();
            default:
                return activity.d();
        }
    }

    public AlarmUpdateProvider(AlarmUpdateActivity alarmUpdateActivity, int i) {
        super(0);
        this.index = i;
        this.activity = alarmUpdateActivity;
    }
}
