package app.activity.tasks;

import com.callanix.alarm.timer.activity.RingActivity;

public final class RingActivitySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final RingActivity activity;

    public RingActivitySupplier(RingActivity ringActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = ringActivity;
    }

    // The variant selects which of the activity's providers is returned.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any variant other than 0 or 1 falls through to getDefaultViewModelCreationExtras().
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
