// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no network, an ad never loads and says so.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    /** Reports a failed show: the stand-in has nothing to show. */
    public static void failToShow(FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "No ad to show: ads SDK stand-in", "com.google.android.gms.ads"));
        }
    }
}
