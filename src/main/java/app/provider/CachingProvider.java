package app.provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scopes a binding: the first get() asks the wrapped provider and every later get() returns that
 * same instance (Dagger's DoubleCheck does the locking).
 */
public final class CachingProvider implements InstanceProvider {
  private final Provider<Object> delegate;

  private CachingProvider(InstanceProvider provider) {
    this.delegate = DoubleCheck.provider((Provider<Object>) provider);
  }

  public static InstanceProvider wrap(InstanceProvider provider) {
    return new CachingProvider(provider);
  }

  @Override
  public Object get() {
    return delegate.get();
  }
}
