/*
 * Wraps a raw IBinder so it can serve as both a ServiceInterface and an IInterface, and returns it
 * unchanged from asBinder.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements ServiceInterface, IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
