// Stand-in for the Google Mobile Ads SDK (no registry serves it here): no network, an ad never loads and says so.
package com.google.android.gms.ads;

public class AdRequest {
    /** No fill: the stand-in never serves an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Keeps nothing from the builder, unlike the SDK's AdRequest.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
