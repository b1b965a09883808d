package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

/**
 * Callbacks for an interstitial shown right after loading. Closing or failing to show notifies the
 * close listener and clears AppHelper.fullScreenAdShowing.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        AppHelper.fullScreenAdShowing = true;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        AppHelper.fullScreenAdShowing = false;
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        AppHelper.fullScreenAdShowing = false;
    }

    @Override // FullScreenContentCallback
    public final void onAdClicked() {
        AppHelper.skipNextAppOpenAd = true;
    }
}
