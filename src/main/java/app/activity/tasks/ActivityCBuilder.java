/*
 * Collects the activity for a new activity component, then builds that component from the
 * singleton and retained components given to the constructor. activity must be called before
 * build. checkNotNull rejects a null activity at once, and checkBuilderRequirement throws if
 * activity was never set.
 */
package app.activity.tasks;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builder the Hilt runtime (ActivityComponentManager) asks the ActivityRetainedComponent for. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponent singletonCImpl;
    public final ActivityRetainedComponent activityRetainedCImpl;
    public Activity activity;

    public ActivityCBuilder(SingletonComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // The activity is checked but not passed on; the component is made from the two parent
        // components only.
        return new ActivityComponent(singletonCImpl, activityRetainedCImpl);
    }
}
