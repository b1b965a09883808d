/*
 * Collects the fragment for a new fragment component, then builds it from the three parent
 * components held since construction. fragment must be called before build. checkNotNull rejects a
 * null fragment there, and checkBuilderRequirement throws if it was never called.
 */
package app.activity.tasks;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builder the Hilt runtime (FragmentComponentManager) asks the ActivityComponent for; builds the fragment component (FragmentComponent). */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponent singletonCImpl;
    public final ActivityRetainedComponent activityRetainedCImpl;
    public final ActivityComponent activityCImpl;
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl,
                            ActivityComponent activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // The fragment only gates the build and is not passed to the new component.
        return new FragmentComponent(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
