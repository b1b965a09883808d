/*
 * Client-side Binder proxy that asks a remote object for a new ad loader in three forms. Each
 * method takes a fresh request parcel from the base class and writes the wrapped context, the ad
 * unit id and the sequence number. The options form also writes a wrapped options object last.
 * Each method then transacts with its own code and reads one interface back from the reply. The
 * write order must match what the remote side reads, so reordering or adding a field breaks the
 * call.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BaseBinderProxy;
import app.parcel.ParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdLoaderProxy extends BaseBinderProxy {
    public AdLoaderProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public final IObjectWrapper newLoader(IObjectWrapper contextWrapper, String adUnitId, int sequenceNumber) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        // Transaction code 2 selects this call on the remote side.
        Parcel reply = transactAndRead(parcel, 2);
        return BaseBinderProxy.readInterface(reply);
    }

    public final IObjectWrapper newLoaderWithOptions(IObjectWrapper contextWrapper, String adUnitId, int sequenceNumber, IObjectWrapper optionsWrapper) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        ParcelWriter.writeInterface(parcel, optionsWrapper);
        Parcel reply = transactAndRead(parcel, 8);
        return BaseBinderProxy.readInterface(reply);
    }

    /**
     * Writes the same fields as newLoader; only the transaction code 4 differs.
     */
    public final IObjectWrapper newLoaderWithContext(IObjectWrapper contextWrapper, String adUnitId, int sequenceNumber) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        Parcel reply = transactAndRead(parcel, 4);
        return BaseBinderProxy.readInterface(reply);
    }
}
