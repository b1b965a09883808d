package app.activity.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.callanix.alarm.timer.activity.VibrationPickerActivity;

// Returns one of the activity's values, selected by kind.
public final class VibrationPickerGetter extends Lambda implements Function0 {
    public final int kind;
    public final VibrationPickerActivity activity;

    public VibrationPickerGetter(VibrationPickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls j(), kind 1 calls e(), and any other value calls d(); each invoke calls the
        // activity again, and nothing is cached.
        switch (kind) {
            case 0:
                return this.activity.j();
            case 1:
                return this.activity.e();
            default: {
                return this.activity.d();
            }
        }
    }
}
