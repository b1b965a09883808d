// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no network, an ad never loads and says so.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Ignores all three arguments; the SDK's AdError keeps them for getCode(), getMessage() and
     * getDomain().
     */
    public AdError(int code, String message, String domain) {
    }
}
