/*
 * A provider with no state: each get call makes a new RetainedLifecycleImpl, so sharing one
 * instance depends on the caching wrapper placed around it.
 */
package app.activity.tasks;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Builds a new RetainedLifecycleImpl (the ActivityRetainedLifecycle) on every get.
 * ActivityRetainedComponent wraps this provider with DoubleCheck.provider.
 */
public final class RetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
