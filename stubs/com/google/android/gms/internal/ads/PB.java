package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ads SDK's logger, as FragmentUtils calls it: logs a message. */
public final class PB {
    private PB() {
    }

    public static void l(String message) {
        Log.i("Ads", message);
    }
}
