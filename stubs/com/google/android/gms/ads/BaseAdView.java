// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no network, an ad never loads and says so.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Never loads: the listener hears onAdFailedToLoad on the main thread. */
    public void loadAd(AdRequest request) {
        // This stub checks nothing first, unlike the SDK, which throws IllegalStateException when
        // the ad size or ad unit id is unset.
        final AdListener listener = adListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (ads SDK stand-in)", "com.google.android.gms.ads"));
                }
            });
        }
    }

    public void pause() {
    }

    public void resume() {
    }
}
