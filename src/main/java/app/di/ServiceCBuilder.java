package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the component of one service for Hilt's ServiceComponentManager. The service is not
 * kept, because what the services get comes from the application component.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
  public final SingletonComponentImpl singletonC;

  public ServiceCBuilder(SingletonComponentImpl singletonC) {
    this.singletonC = singletonC;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new ServiceComponentImpl(singletonC);
  }
}
