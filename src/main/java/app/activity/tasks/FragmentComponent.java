/*
 * Implements Hilt's FragmentComponent and GeneratedComponent interfaces. Anything it serves can
 * only come through singletonCImpl, the one parent reference it keeps.
 */
package app.activity.tasks;

/**
 * The fragment component (built by FragmentCBuilder for each Hilt fragment). Only the singleton
 * component is stored. The retained and activity components passed to the constructor are not kept.
 */
public final class FragmentComponent implements
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {

    public final SingletonComponent singletonCImpl;

    public FragmentComponent(SingletonComponent singletonCImpl,
                            ActivityRetainedComponent activityRetainedComponent,
                            ActivityComponent activityComponent) {
        this.singletonCImpl = singletonCImpl;
    }
}
