/*
 * Base for binder client stubs. A call takes a request from obtainRequest, writes its arguments,
 * then passes it to transactAndRead, which consumes the request and returns a reply the caller
 * owns; readInterface decodes a binder from that reply and recycles it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of a remote binder interface: requests start with the interface descriptor and are
 * sent as numbered transactions.
 */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BaseBinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        // The token must come first, since the remote side checks it before reading any arguments.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /** Sends request as transaction code and returns the reply, whose exception is rethrown. */
    public final Parcel transactAndRead(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call, so the reply is filled when transact returns.
            this.remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not use it afterwards.
            request.recycle();
        }
    }

    /** Reads the object wrapper the reply carries, and recycles the reply. */
    public static IObjectWrapper readInterface(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
