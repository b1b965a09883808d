/*
 * Binder proxy whose two calls write the same request and differ only in the transaction code. The
 * request holds, in order, the context wrapper, the ad unit id, the sequence number and the
 * options wrapper. A parcel is read back in the order it was written, so both methods must keep
 * this order. Each returns the single interface read from the reply and passes on any
 * RemoteException.
 */
package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BaseBinderProxy;
import app.parcel.ParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Ad loader proxy whose methods both send the options interface after the sequence number.
 */
public final class AdLoaderOptionsProxy extends BaseBinderProxy {
    public AdLoaderOptionsProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    /**
     * Sends the same parcel as newLoaderWithOptions, but as transaction 2.
     */
    public final IObjectWrapper newLoader(IObjectWrapper contextWrapper, String adUnitId, int sequenceNumber, IObjectWrapper optionsWrapper) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        ParcelWriter.writeInterface(parcel, optionsWrapper);
        Parcel reply = transactAndRead(parcel, 2);
        // The reply is read as one interface and returned as an IObjectWrapper.
        return BaseBinderProxy.readInterface(reply);
    }

    /**
     * Only the transaction code, 3, differs from newLoader.
     */
    public final IObjectWrapper newLoaderWithOptions(IObjectWrapper contextWrapper, String adUnitId, int sequenceNumber, IObjectWrapper optionsWrapper) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        ParcelWriter.writeInterface(parcel, optionsWrapper);
        Parcel reply = transactAndRead(parcel, 3);
        return BaseBinderProxy.readInterface(reply);
    }
}
