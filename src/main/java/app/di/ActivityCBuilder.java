/*
 * Collects the activity through activity() and then, in build(), checks that one was set before
 * creating an ActivityComponentImpl with the two parent components from the constructor.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity for Hilt's ActivityComponentManager.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final SingletonComponentImpl singletonC;

  public final ActivityRetainedComponentImpl activityRetainedC;

  public Activity activity;

  public ActivityCBuilder(SingletonComponentImpl singletonC,
      ActivityRetainedComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity fails here rather than later in build().
    this.activity = Preconditions.checkNotNull(activity);
    // Returns itself so calls chain.
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    // Each call creates a new component instance.
    return new ActivityComponentImpl(singletonC, activityRetainedC, activity);
  }
}
