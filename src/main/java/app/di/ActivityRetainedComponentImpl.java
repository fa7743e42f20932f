package app.di;

import app.provider.CachingProvider;
import app.provider.InstanceProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends AbstractActivityRetainedComponent {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonC;

  public final InstanceProvider savedStateHandleHolderProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonC) {
    this.singletonC = singletonC;
    // The bare factory makes a fresh holder per get. Callers use this wrapped provider instead.
    this.savedStateHandleHolderProvider = CachingProvider.wrap(new SingletonProviderFactory());
  }

  /**
   * Hilt's ActivityComponentManager builds the component of each activity instance here.
   */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonC, self);
  }

  /**
   * One lifecycle for this retained component, from the cached provider; Hilt clears it when the
   * activity finishes.
   */
  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) savedStateHandleHolderProvider.get();
  }

}
