package app.activity.tasks;

/**
 * Holds the singleton component and a view-model factory provider built once per instance.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2,
        P4.a_2 {
    public final ActivityRetainedComponent self = this;

    public final SingletonComponent singletonCImpl;

    public final Q4.c_2 viewModelFactoryProvider;

    public ActivityRetainedComponent(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelFactoryProvider = Q4.a_2.a(new ViewModelFactoryProvider());
    }
}
