/*
 * Holds the singleton component that its builder passes in, and declares no other members or
 * methods.
 */
package app.activity.tasks;

/**
 * The view component (built by ViewCBuilder for the three stopwatch views); holds only the
 * singleton component.
 */
public final class ViewComponent implements
        dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent singletonCImpl;

    public ViewComponent(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
