package app.di;

import app.component.ComponentMarker;
import app.service.AlertServiceInjector;
import app.service.RunServiceInjector;
import app.service.TimerServiceInjector;

/**
 * Final with no methods: any abstract method added to these injector interfaces must be
 * implemented here.
 */
public final class ServiceComponentImpl implements
        RunServiceInjector,
        TimerServiceInjector,
        AlertServiceInjector,
ComponentMarker {
  public final SingletonComponentImpl singletonC;

  public ServiceComponentImpl(SingletonComponentImpl singletonC) {
    this.singletonC = singletonC;





  }




}
