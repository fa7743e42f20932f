package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component for Hilt's ActivityRetainedComponentManager. Nothing here
 * reads the activity's SavedStateHandle, so the holder is accepted and not kept.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonC;

  public ActivityRetainedCBuilder(SingletonComponentImpl singletonC) {
    this.singletonC = singletonC;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(singletonC);
  }
}
