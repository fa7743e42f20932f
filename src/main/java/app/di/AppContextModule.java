package app.di;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The application context that Hilt's ApplicationContextModule provides, under the field names
 * the injectors and receivers read it by.
 */
public final class AppContextModule {
  public final Context context;

  public final Context appContext;

  public final Context applicationContext;

  public AppContextModule(ApplicationContextModule module) {
    Context provided = ApplicationContextModule_ProvideContextFactory.provideContext(module);
    this.context = provided;
    this.appContext = provided;
    this.applicationContext = provided;
  }
}
