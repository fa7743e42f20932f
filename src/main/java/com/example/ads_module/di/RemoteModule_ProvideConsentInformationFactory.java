/*
 * Supplies the Google UMP ConsentInformation object. get casts the provider's value to Context and
 * calls provideConsentInformation, which obtains the object from the RemoteModule singleton and
 * hands it to UiCompatUtils.checkNotNullFromProvides before returning it.
 */
package com.example.ads_module.di;

import app.compat.UiCompatUtils;

import android.content.Context;

import dagger.internal.Factory;

import com.google.android.ump.ConsentInformation;
import dagger.internal.Provider;

public final class RemoteModule_ProvideConsentInformationFactory implements Factory<ConsentInformation> {
  /**
   * Raw provider: the cast in get throws ClassCastException if it yields anything other than a
   * Context.
   */
  private final Provider contextProvider;

  private RemoteModule_ProvideConsentInformationFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentInformation get() {
    return provideConsentInformation((Context) contextProvider.get());
  }

  public static RemoteModule_ProvideConsentInformationFactory create(
      Provider contextProvider) {
    return new RemoteModule_ProvideConsentInformationFactory(contextProvider);
  }

  public static ConsentInformation provideConsentInformation(Context context) {
    ConsentInformation consentInformation = RemoteModule.INSTANCE.provideConsentInformation(context);
    UiCompatUtils.checkNotNullFromProvides(consentInformation);
    return consentInformation;
  }
}
