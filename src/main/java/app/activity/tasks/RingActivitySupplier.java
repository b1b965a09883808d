package app.activity.tasks;

import com.callanix.alarm.timer.activity.RingActivity;

public final class RingActivitySupplier extends e5.Lambda implements d5.Function0 {
    public final int variant;
    public final RingActivity activity;

    public RingActivitySupplier(RingActivity ringActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = ringActivity;
    }

    // The variant selects which of the activity's providers is returned.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.j();
            case 1:
                return this.activity.e();
            // Any variant other than 0 or 1 falls through to d().
            default:
                return this.activity.d();
        }
    }
}
