// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package com.google.android.gms.internal.ads;

/** An ad event: type, ad id (t), event name (v) and error code (w). */
public class p6 {
    public final String type;
    public long t;
    public String v;
    public int w;

    public p6(String type) {
        this.type = type;
    }

    /** The event as JSON. */
    public static String b(p6 event) {
        return "{\"type\":\"" + event.type + "\",\"id\":" + event.t + ",\"event\":\"" + event.v + "\",\"errorCode\":" + event.w + "}";
    }
}
