/*
 * A no-argument function that returns one of the activity's ViewModel hooks: the factory, the
 * store or the creation extras. The kind fixed at construction picks which one. Each invoke reads
 * the value from the activity again and keeps nothing between calls.
 */
package app.activity.tasks;

import com.callanix.alarm.timer.activity.AddCityActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls one of three AddCityActivity members, chosen by kind.
 */
public final class AddCityActivitySupplier extends Lambda implements Function0 {

    public final int kind;
    public final AddCityActivity activity;

    public AddCityActivitySupplier(final AddCityActivity addCityActivity, final int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = addCityActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.activity.getViewModelStore();
            }
            // Any kind other than 0 or 1, including negatives, ends here.
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
