package app.ads.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.fragment.FragmentUtils;
import app.ipc.BaseBinderProxy;
import app.parcel.ParcelWriter;
import app.wrapper.RemoteObject;
import app.wrapper.WrappedObject;

/**
 * Second proxy variant; here both methods send the options interface after the sequence number.
 */
public final class AdLoaderProxyV2 extends BaseBinderProxy {
    public AdLoaderProxyV2(IBinder binder, String str, int i) {
        super(binder, str, i);
    }

    /**
     * Sends the same parcel as newLoaderWithOptions, but as transaction 2.
     */
    public final RemoteObject newLoader(WrappedObject contextWrapper, String adUnitId, int sequenceNumber, WrappedObject optionsWrapper) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        ParcelWriter.writeInterface(parcel, optionsWrapper);
        Parcel reply = transactAndRead(parcel, 2);
        return FragmentUtils.readInterface(reply);
    }

    /**
     * Only the transaction code, 3, differs from newLoader.
     */
    public final RemoteObject newLoaderWithOptions(WrappedObject contextWrapper, String adUnitId, int sequenceNumber, WrappedObject optionsWrapper) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, contextWrapper);
        parcel.writeString(adUnitId);
        parcel.writeInt(sequenceNumber);
        ParcelWriter.writeInterface(parcel, optionsWrapper);
        Parcel reply = transactAndRead(parcel, 3);
        return FragmentUtils.readInterface(reply);
    }
}
