/*
 * AppHelper.showInterstitial calls it, and AdCloseAction implements it to carry the caller's flow
 * on.
 */
package app.ads;

/**
 * Told when an interstitial closes, fails to show, or is not shown at all, so the caller's flow
 * goes on in every case.
 */
public interface AdCloseListener {
    void onAdClosed();
}
