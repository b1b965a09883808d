/*
 * Collects a SavedStateHandleHolder, then builds the retained component from the singleton
 * component alone. savedStateHandleHolder must be called before build. checkNotNull rejects a null
 * holder at the setter, and checkBuilderRequirement throws while the holder is still null.
 */
package app.activity.tasks;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builder the Hilt runtime (ActivityRetainedComponentManager) asks the SingletonComponent for. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonCImpl;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        // The holder only gates the build; the new component receives just the singleton
        // component.
        return new ActivityRetainedComponent(singletonCImpl);
    }
}
