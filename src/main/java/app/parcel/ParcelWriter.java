/*
 * Writes an optional binder interface into a Parcel as its binder, or as a null binder when the
 * value is null.
 */
package app.parcel;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes a binder interface into a parcel (null writes a null binder).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
