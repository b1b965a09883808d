package app.base;

import com.google.android.gms.ads.AdError;

/**
 * Single-method callback; the result arrives as an AdError value.
 */
public interface ResultListener {
    void onResult(AdError adError);
}
