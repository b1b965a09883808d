/*
 * Routes the splash screen's consent callbacks by kind: a kind-17 instance forwards to the kind-16
 * instance it wraps, which calls the splash's loadAds. A dismissed form and a failed info update
 * both end there, so the splash moves on whatever the outcome and the form error is never read.
 */
package callback;

import com.callanix.alarm.timer.activity.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The splash screen's consent callbacks.
 * 16 (owner = SplashActivity): consent gathering is over (form dismissed or not needed, error or
 * not): the splash goes on to load ads and the next screen.
 * 17 (owner = the kind-16 callback): the consent-info update failed: gathering ends with that error.
 */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object owner;
    public final int kind;

    public ConsentCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (kind == 17) {
            ((ConsentCallback) owner).onConsentFormDismissed(formError);
        } else {
            ((SplashActivity) owner).loadAds();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // A failed update takes the same path as a dismissed form.
        onConsentFormDismissed(formError);
    }
}
