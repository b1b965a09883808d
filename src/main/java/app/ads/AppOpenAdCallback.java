/*
 * Reacts to the full-screen events of an app-open ad owned by a GAppOpen. On dismissal, or on
 * failure to show, it notifies the owner's dismiss listener, clears the owner's ad and showing
 * flag, and posts an AppOpenDismissTask to the main looper that reloads an ad ten seconds later.
 * Showing the ad changes nothing.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callanix.alarm.timer.ads.AdsResponse;
import com.callanix.alarm.timer.ads.GAppOpen;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final Context context;
    public final AdsResponse adResponse;
    public final GAppOpen owner;

    public AppOpenAdCallback(GAppOpen gAppOpen, Context context, AdsResponse adsResponse) {
        this.owner = gAppOpen;
        this.context = context;
        this.adResponse = adsResponse;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        GAppOpen gAppOpen = this.owner;
        OnDismissListener onDismissListener = gAppOpen.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        // The listener runs before this, so it still sees the old ad and flag.
        gAppOpen.appOpenAd = null;
        gAppOpen.isShowingAd = false;
        Handler handler = new Handler(Looper.getMainLooper());
        // The 10000 ms delay means the reload begins ten seconds after the ad closes; the kind
        // passed here and in the failure path leads to the same loadAd call.
        handler.postDelayed(new AppOpenDismissTask(gAppOpen, this.context, this.adResponse, 2), 10000L);
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        GAppOpen gAppOpen = this.owner;
        OnDismissListener onDismissListener = gAppOpen.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        gAppOpen.appOpenAd = null;
        gAppOpen.isShowingAd = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new AppOpenDismissTask(gAppOpen, this.context, this.adResponse, 1), 10000L);
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }
}
