package app.ads;

import Q1.t_2;

import Q1.a_2;

import android.app.Activity;

import com.callanix.alarm.timer.ads.AdsResponse;

import app.ads.ipc.AppHelper;

/**
 * Callbacks for the interstitial cached in AdManager. After dismissal it clears the cache, records
 * the time and starts the next load.
 */
public final class InterstitialDismissCallback extends t_2 {
    public final Activity activity;
    public final AdsResponse adResponse;

    public InterstitialDismissCallback(Activity activity, AdsResponse adsResponse) {
        this.activity = activity;
        this.adResponse = adsResponse;
    }

    @Override // Q1.t_2
    public final void b() {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        AdManager.interstitialAd = null;
        AdManager.lastShownTime = System.currentTimeMillis();
        AdsResponse adsResponse = this.adResponse;
        Activity activity = this.activity;
        // This must follow clearing interstitialAd, because loadInterstitial returns early while
        // an ad is still cached.
        AdManager.loadInterstitial(activity, adsResponse);
        AppHelper.adsLoaded = false;
    }

    @Override // Q1.t_2
    public final void d(a_2 adError) {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        // A show failure clears the cache but starts no reload.
        AdManager.interstitialAd = null;
        AppHelper.adsLoaded = false;
    }

    @Override // Q1.t_2
    public final void a() {
        AppHelper.adsInitialized = true;
    }

    @Override // Q1.t_2
    public final void f() {
        AppHelper.adsLoaded = true;
    }
}
