/*
 * A Binder that is its own IInterface, so asBinder hands back this same object. kind is stored as
 * given and never changed.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of a local binder callback: the binder is its own interface.
 */
public class CallbackBinder extends Binder implements IInterface {
    public final int kind;

    public CallbackBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
