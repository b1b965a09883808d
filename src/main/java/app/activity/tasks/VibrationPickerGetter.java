package app.activity.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.callanix.alarm.timer.activity.VibrationPickerActivity;

// Returns one of the activity's values, selected by kind.
public final class VibrationPickerGetter extends Lambda implements Function0 {
    public final int kind;
    public final VibrationPickerActivity activity;

    public VibrationPickerGetter(VibrationPickerActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the view-model factory, kind 1 the store, any other value the creation extras; each invoke calls the
        // activity again, and nothing is cached.
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
