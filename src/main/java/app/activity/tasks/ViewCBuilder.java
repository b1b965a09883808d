/*
 * Hilt builder that must receive a non-null View before build(). build() then creates a
 * ViewComponent from the singleton component alone; the View is checked but not handed to the
 * component.
 */
package app.activity.tasks;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/** Builder the Hilt runtime (ViewComponentManager) asks the ActivityComponent for; builds the view component (ViewComponent). */
public final class ViewCBuilder implements ViewComponentBuilder {
    public final SingletonComponent singletonCImpl;
    public View view;

    public ViewCBuilder(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        // Throws IllegalStateException when view() was never called.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponent(singletonCImpl);
    }
}
