package app.di;

import app.factory.RetainedLifecycleHolder;
import app.provider.InstanceProvider;

/**
 * Every get returns a new RetainedLifecycleHolder. This class never shares one.
 */
public final class SingletonProviderFactory implements InstanceProvider {

  @Override
  public final Object get() {
    return new RetainedLifecycleHolder();
  }
}
