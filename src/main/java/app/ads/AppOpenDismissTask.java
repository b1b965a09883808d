/*
 * Runnable posted by AppOpenAdCallback that asks a GAppOpen to load a new ad. The resume unit id
 * is read from AdsResponse when the task runs, not when it is posted.
 */
package app.ads;

import android.content.Context;

import com.callanix.alarm.timer.ads.AdsResponse;
import com.callanix.alarm.timer.ads.GAppOpen;

public final class AppOpenDismissTask implements Runnable {
    /**
     * Set by the poster: 1 after a failed show, 2 after a dismissal.
     */
    public final int kind;
    public final AdsResponse adsResponse;
    public final Context context;
    public final GAppOpen appOpen;

    public AppOpenDismissTask(GAppOpen appOpen, Context context, AdsResponse adsResponse, int kind) {
        this.kind = kind;
        this.adsResponse = adsResponse;
        this.context = context;
        this.appOpen = appOpen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every variant reloads the resume app-open ad.
        switch (this.kind) {
            case 0:
                this.appOpen.loadAd(this.context, this.adsResponse.getGoogleAppOpenResume());
                return;
            case 1:
                this.appOpen.loadAd(this.context, this.adsResponse.getGoogleAppOpenResume());
                return;
            default:
                this.appOpen.loadAd(this.context, this.adsResponse.getGoogleAppOpenResume());
                return;
        }
    }
}
