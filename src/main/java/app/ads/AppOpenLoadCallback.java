/*
 * Writes the result of one app-open ad load into its GAppOpen owner. On success it stores the ad,
 * clears the isLoading flag and records the load time; on failure it only clears the flag.
 */
package app.ads;

import android.content.Context;

import com.callanix.alarm.timer.ads.AdsResponse;
import com.callanix.alarm.timer.ads.GAppOpen;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load callback of GAppOpen.loadAd: a loaded ad is kept with its load time and given the
 * full-screen callbacks; either way the owner's loading flag is cleared.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final GAppOpen owner;
    public final Context context;
    public final AdsResponse adsResponse;

    public AppOpenLoadCallback(GAppOpen owner, Context context, AdsResponse adsResponse) {
        this.owner = owner;
        this.context = context;
        this.adsResponse = adsResponse;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.isLoading = false;
        // Milliseconds since the epoch at the moment the load finished.
        owner.loadTime = new Date().getTime();
        // The full-screen callback gets the same owner, context and adsResponse.
        ad.setFullScreenContentCallback(new AppOpenAdCallback(owner, context, adsResponse));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // An ad cached by an earlier load stays in appOpenAd.
        owner.isLoading = false;
    }
}
