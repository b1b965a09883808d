package app.ads;

import Q1.t_2;

import Q1.a_2;

import app.ads.ipc.AppHelper;

/**
 * Callbacks for an interstitial shown right after loading. Closing or failing to show notifies the
 * close listener and clears AppHelper.adsLoaded.
 */
public final class InterstitialAdCallback extends t_2 {
    @Override // Q1.t_2
    public final void f() {
        AppHelper.adsLoaded = true;
    }

    @Override // Q1.t_2
    public final void b() {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        AppHelper.adsLoaded = false;
    }

    @Override // Q1.t_2
    public final void d(a_2 adError) {
        AdCloseListener closeListener = AdManager.listener;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
        AppHelper.adsLoaded = false;
    }

    @Override // Q1.t_2
    public final void a() {
        AppHelper.adsInitialized = true;
    }
}
