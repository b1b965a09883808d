/*
 * Supplies Hilt's singleton component: for kind 26, get wraps the owner, which must be a Context,
 * in an ApplicationContextModule and builds a new SingletonComponent on each call.
 */
package dispatch;

import android.content.Context;

import app.activity.tasks.SingletonComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Merged callback class; the kind picks the role.
 * 26: the application's Hilt ComponentSupplier (owner = MyApp): builds the SingletonComponent.
 * 27: the ringtone adapter's host (owner = RingtonePickerActivity, read as {@code activity}).
 */
public final class DispatchingCallback implements ComponentSupplier {
    public final Object activity;
    public final int kind;

    public DispatchingCallback(Object owner, int kind) {
        this.activity = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 26:
                return new SingletonComponent(new ApplicationContextModule((Context) activity));
            default:
                // A kind-27 instance only carries its activity; calling get on it, or on any kind
                // but 26, throws.
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
