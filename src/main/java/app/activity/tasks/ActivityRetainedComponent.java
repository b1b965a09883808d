/*
 * Activity-retained dependency component that stores the singleton component, hands out
 * activity-component builders carrying itself, and exposes one retained lifecycle object per
 * instance.
 */
package app.activity.tasks;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds the singleton component and the retained lifecycle, built once per instance.
 */
public final class ActivityRetainedComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final ActivityRetainedComponent self = this;

    public final SingletonComponent singletonCImpl;

    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponent(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // DoubleCheck.provider caches the first object RetainedLifecycleProvider returns, so every
        // getActivityRetainedLifecycle call on this instance gets that same lifecycle.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
    }

    @Override
    public ActivityCBuilder activityComponentBuilder() {
        // Each call returns a new builder carrying the singleton component and this instance.
        return new ActivityCBuilder(singletonCImpl, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
