package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of one fragment for Hilt's FragmentComponentManager. The fragment
 * injectors read only the activity and application components, so the fragment is not kept.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
  public final SingletonComponentImpl singletonC;

  public final ActivityComponentImpl activityC;

  public FragmentCBuilder(SingletonComponentImpl singletonC, ActivityComponentImpl activityC) {
    this.singletonC = singletonC;
    this.activityC = activityC;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new ActivityCImpl(singletonC, activityC);
  }
}
