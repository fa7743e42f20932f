package app.util;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * What Hilt's view model factories need from an activity: the view model classes it provides and
 * the builder of the view model component that creates them.
 */
public final class PairHolder {
  public final Map<Class<?>, Boolean> keySet;

  public final ViewModelComponentBuilder viewModelComponentBuilder;

  public PairHolder(Map<Class<?>, Boolean> keySet,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    this.keySet = keySet;
    this.viewModelComponentBuilder = viewModelComponentBuilder;
  }
}
