package app.activity.tasks;

import com.callanix.alarm.timer.activity.LanguageActivity;

/**
 * One class backs several suppliers for LanguageActivity. The variant is fixed at construction and
 * picks which provider invoke returns.
 */
public final class LanguageActivitySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final LanguageActivity activity;

    public LanguageActivitySupplier(LanguageActivity languageActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = languageActivity;
    }

    // The variant selects which of the activity's providers is returned.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any variant other than 0 or 1 lands here, so an unexpected value still returns getDefaultViewModelCreationExtras().
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
