/*
 * Hilt builder that collects a SavedStateHandle and a ViewModelLifecycle, each through a chaining
 * setter that rejects null, and refuses to build until both are set. build() then creates a
 * ViewModelComponent from the singleton and activity-retained components only; the two collected
 * values are checked but not passed on.
 */
package app.activity.tasks;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/** Builder HiltViewModelFactory uses to make a ViewModelComponent for each view model it creates. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonComponent singletonCImpl;
    public final ActivityRetainedComponent activityRetainedCImpl;
    /**
     * Null until savedStateHandle() runs, and build() fails while it is.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Checked in this order, so when both are missing the IllegalStateException names
        // SavedStateHandle.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(singletonCImpl, activityRetainedCImpl);
    }
}
