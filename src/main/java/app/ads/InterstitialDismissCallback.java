/*
 * Full-screen callback that InterstitialLoadCallback attaches to a cached interstitial. It keeps
 * AppHelper.fullScreenAdShowing true while the ad is on screen and sets
 * AppHelper.skipNextAppOpenAd on a click. On close or failure to show, it notifies
 * AdManager.listener and clears AdManager.interstitialAd.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import android.app.Activity;

import com.callanix.alarm.timer.ads.AdsResponse;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdsResponse adResponse;

    public InterstitialDismissCallback(Activity activity, AdsResponse adsResponse) {
        this.activity = activity;
        this.adResponse = adsResponse;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        // Cleared before loadInterstitial because that call returns at once while an ad is cached.
        // After a dismissal the next ad starts loading right away, subject to the session cap; a
        // failure to show does not start one.
        AdManager.interstitialAd = null;
        AdManager.lastShownTime = System.currentTimeMillis();
        AdManager.loadInterstitial(this.activity, this.adResponse);
        AppHelper.fullScreenAdShowing = false;
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        AdManager.interstitialAd = null;
        AppHelper.fullScreenAdShowing = false;
    }

    @Override // FullScreenContentCallback
    public final void onAdClicked() {
        AppHelper.skipNextAppOpenAd = true;
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        AppHelper.fullScreenAdShowing = true;
    }
}
