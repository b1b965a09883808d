/*
 * Handles the result of an interstitial load in one of two modes chosen by kind. In kind 0 the ad
 * is shown at once on the activity, and payload is a Dialog closed 800 ms after loading or at once
 * on failure. Any other kind, as used by AdManager.loadInterstitial with an AdsResponse payload,
 * clears isLoading and caches the ad for later. The payload's type depends on kind, so a
 * mismatched pair fails with ClassCastException.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.callanix.alarm.timer.ads.AdsResponse;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Activity activity;
    public final Object payload;

    public InterstitialLoadCallback(Activity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Activity activity;
        switch (this.kind) {
            case 0:
                interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback());
                // Posted before show, so the dialog closes 800 ms after loading however the show
                // proceeds.
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismisser((Dialog) this.payload, 1), 800L);
                interstitialAd.show(this.activity);
                return;
            default:
                AdManager.isLoading = false;
                System.currentTimeMillis();
                AdManager.interstitialAd = interstitialAd;
                AdsResponse adResponse = (AdsResponse) this.payload;
                activity = this.activity;
                interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(activity, adResponse));
                return;
        }
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 0:
                try {
                    ((Dialog) this.payload).dismiss();
                } catch (Exception e) {
                    e.getMessage();
                }
                // Tells the listener the ad closed even though none was shown, so callers waiting
                // on it can continue.
                AdCloseListener closeListener = AdManager.listener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                    return;
                }
                return;
            default:
                // Clearing isLoading lets the next loadInterstitial call try again; nothing here
                // retries on its own.
                AdManager.isLoading = false;
                AdManager.interstitialAd = null;
                return;
        }
    }
}
