/*
 * Prepares an Intent before an activity launch, picked by variant. Variant 0 only null-checks the
 * Intent, and any other value also puts a "from" extra set to "setting". It always returns Unit.
 */
package app.activity.tasks;

import android.content.Intent;

public final class IntentExtrasConfigurer implements kotlin.jvm.functions.Function1 {
    public final int variant;

    public IntentExtrasConfigurer(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.variant;
        Intent intent = (Intent) obj;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
                // SettingClickListener builds this with variant 1, so the language screen it opens
                // receives this extra.
                intent.putExtra("from", "setting");
                break;
        }
        return unit;
    }
}
