// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no network, an ad never loads and says so.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
