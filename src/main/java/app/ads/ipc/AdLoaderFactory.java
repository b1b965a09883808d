/*
 * Declares one factory method that builds an AdLoader from a context, an ad unit id and a
 * listener.
 */
package app.ads.ipc;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;

public interface AdLoaderFactory {
    AdLoader createAdLoader(Context context, String adUnitId, AdListener adListener);
}
