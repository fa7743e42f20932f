package com.example.ads_module.di;

import app.compat.UiCompatUtils;

import android.content.Context;

import f6.c_2;

import p3.f_2;

/**
 * Nothing is cached here; each get() reads the context again and asks RemoteModule again.
 */
public final class RemoteModule_ProvideConsentInformationFactory implements c_2 {
  private final c_2 contextProvider;

  private RemoteModule_ProvideConsentInformationFactory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public f_2 get() {
    return provideConsentInformation((Context) contextProvider.get());
  }

  public static RemoteModule_ProvideConsentInformationFactory create(
      c_2 contextProvider) {
    return new RemoteModule_ProvideConsentInformationFactory(contextProvider);
  }

  /**
   * Callable without a factory; get() passes through here, so both paths apply
   * checkNotNullFromProvides.
   */
  public static f_2 provideConsentInformation(Context context) {
    f_2 consentInformation = RemoteModule.INSTANCE.provideConsentInformation(context);
    UiCompatUtils.checkNotNullFromProvides(consentInformation);
    return consentInformation;
  }
}
