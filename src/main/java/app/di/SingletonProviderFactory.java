package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.provider.InstanceProvider;

/**
 * Every get returns a new RetainedLifecycleImpl. This class never shares one.
 */
public final class SingletonProviderFactory implements InstanceProvider {

  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
