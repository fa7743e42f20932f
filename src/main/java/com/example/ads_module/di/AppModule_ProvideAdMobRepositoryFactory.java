/*
 * Supplies an AdsRepository to the dependency graph. get takes a value from the stored provider,
 * casts it to Context and passes it to provideAdMobRepository, which asks the AppModule singleton
 * for the repository and runs it through UiCompatUtils.checkNotNullFromProvides before returning
 * it.
 */
package com.example.ads_module.di;

import app.compat.UiCompatUtils;

import android.content.Context;

import com.example.ads_module.domain.AdsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModule_ProvideAdMobRepositoryFactory implements Factory<AdsRepository> {
  private final Provider contextProvider;

  private AppModule_ProvideAdMobRepositoryFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsRepository get() {
    return provideAdMobRepository((Context) contextProvider.get());
  }

  public static AppModule_ProvideAdMobRepositoryFactory create(Provider contextProvider) {
    return new AppModule_ProvideAdMobRepositoryFactory(contextProvider);
  }

  public static AdsRepository provideAdMobRepository(Context context) {
    AdsRepository repository = AppModule.INSTANCE.provideAdMobRepository(context);
    UiCompatUtils.checkNotNullFromProvides(repository);
    return repository;
  }
}
