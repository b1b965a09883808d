package app.activity.tasks;

/**
 * The service component (built by ServiceCBuilder for the three services); keeps only the
 * singleton component.
 */
public final class ServiceComponent implements
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent singletonCImpl;

    public ServiceComponent(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
