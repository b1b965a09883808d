/*
 * Second step of the consent flow: once the User Messaging Platform has refreshed consent info,
 * this loads and shows the form when one is required. The listener is called when the form closes,
 * or straight away when no form is needed or loading fails, so the caller gets one callback either
 * way.
 */
package form;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** After a successful consent-info update (kind 5): shows the consent form if one is required. */
public final class ConsentFormLauncher implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int kind;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public ConsentFormLauncher(Activity activity, int kind, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener);
    }
}
