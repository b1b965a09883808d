// Stand-in for Google's User Messaging Platform (UMP consent) SDK (no registry serves it here): no network, consent is not required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                @Override
                public boolean canRequestAds() {
                    // Fixed true; in the SDK, the answer depends on the consent gathered so far.
                    return true;
                }

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                    // Succeeds at once without fetching and never calls onFailure; the SDK fetches
                    // consent info and may report failure.
                    if (onSuccess != null) {
                        onSuccess.onConsentInfoUpdateSuccess();
                    }
                }
            };
        }
        return consentInformation;
    }

    /** No form is ever required: the listener hears a dismissal with no error at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }
}
