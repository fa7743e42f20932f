/*
 * Dagger factory for AdConsentManager that holds a provider of the UMP ConsentInformation. Each
 * get() call asks the provider for an instance and builds a new manager through newInstance.
 */
package com.example.ads_module.consent;

import dagger.internal.Factory;

import com.google.android.ump.ConsentInformation;
import dagger.internal.Provider;

public final class AdConsentManager_Factory implements Factory<AdConsentManager> {
    private final Provider consentInformationProvider;

    private AdConsentManager_Factory(Provider consentInformationProvider) {
        this.consentInformationProvider = consentInformationProvider;
    }

    @Override
    public AdConsentManager get() {
        // The provider is untyped, so this cast throws ClassCastException if the provider yields
        // anything other than a ConsentInformation.
        return newInstance((ConsentInformation) this.consentInformationProvider.get());
    }

    public static AdConsentManager_Factory create(Provider consentInformationProvider) {
        return new AdConsentManager_Factory(consentInformationProvider);
    }

    public static AdConsentManager newInstance(ConsentInformation consentInformation) {
        return new AdConsentManager(consentInformation);
    }
}
