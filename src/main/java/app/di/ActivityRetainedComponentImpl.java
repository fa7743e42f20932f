package app.di;

import app.provider.CachingProvider;
import app.provider.InstanceProvider;

public final class ActivityRetainedComponentImpl extends AbstractActivityRetainedComponent {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonC;

  public final InstanceProvider savedStateHandleHolderProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonC) {
    this.singletonC = singletonC;
    // The bare factory makes a fresh holder per get. Callers use this wrapped provider instead.
    this.savedStateHandleHolderProvider = CachingProvider.wrap(new SingletonProviderFactory());
  }

}
