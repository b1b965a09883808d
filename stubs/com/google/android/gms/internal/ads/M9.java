// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import binder.IAdBinder;

/** The bridge's binder proxy; the stand-in sends nothing. */
public class M9 implements IAdBinder {
    @Override
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    @Override
    public void transactOneway(Parcel parcel, int code) {
        parcel.recycle();
    }
}
