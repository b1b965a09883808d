// Stand-in for Google Mobile Ads SDK internals (no registry serves the SDK here): no network; only the members Il.java calls.
package binder;

import android.os.Parcel;

/** A binder proxy: a request parcel, sent one-way with a transaction code. */
public interface IAdBinder {
    Parcel obtainParcel();

    void transactOneway(Parcel parcel, int code);
}
