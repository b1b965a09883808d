package app.ads.ipc;

import android.content.Context;

import com.google.android.gms.internal.ads.t_2;

/**
 * Builds the ad loader for one ad unit, reporting events to adListener.
 */
public interface AdLoaderFactory {
    t_2 createAdLoader(Context context, String adUnitId, AdListener adListener);
}
