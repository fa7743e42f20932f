/*
 * Supplies the application Context binding. get reads a value from the stored provider, casts it
 * to Context and forwards it to provideApplicationContext, which lets the AppModule singleton
 * derive the result from it and passes that through UiCompatUtils.checkNotNullFromProvides before
 * returning.
 */
package com.example.ads_module.di;

import app.compat.UiCompatUtils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final Provider contextProvider;

  private AppModule_ProvideApplicationContextFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext((Context) contextProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(
      Provider contextProvider) {
    return new AppModule_ProvideApplicationContextFactory(contextProvider);
  }

  public static Context provideApplicationContext(Context context) {
    Context applicationContext = AppModule.INSTANCE.provideApplicationContext(context);
    UiCompatUtils.checkNotNullFromProvides(applicationContext);
    return applicationContext;
  }
}
