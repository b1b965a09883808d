// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no network, an ad never loads and says so.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The stand-in's every load: "no fill", told later on the main thread, as a real load is. */
    protected static void reportNoFill(final AdLoadCallback<?> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (ads SDK stand-in)", "com.google.android.gms.ads"));
            }
        });
    }
}
