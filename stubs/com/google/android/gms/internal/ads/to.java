// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package com.google.android.gms.internal.ads;

/** The H5 ad event bridge: g(event) forwards an event; u is its binder. */
public class to {
    public Object u;

    public void g(p6 event) {
    }
}
