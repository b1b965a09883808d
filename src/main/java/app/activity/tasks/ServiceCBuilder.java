/*
 * Collects the service for a new service component, then builds it from the singleton component
 * alone. service must be called before build. checkNotNull rejects null at the setter, and
 * checkBuilderRequirement throws while the service is still null. The service itself is not handed
 * to the component.
 */
package app.activity.tasks;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builder the Hilt runtime (ServiceComponentManager) asks the SingletonComponent for; builds the service component (ServiceComponent). */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonComponent singletonCImpl;
    public Service service;

    public ServiceCBuilder(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponent(singletonCImpl);
    }
}
