// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package com.google.android.gms.internal.ads;

/** Holds the ad's id (a). */
public class Jl {
    public long a;
}
