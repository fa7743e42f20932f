package com.example.ads_module.consent;

import f6.c_2;

import p3.f_2;

/**
 * This factory holds only the provider. The consent object is fetched again on each get().
 */
public final class AdConsentManager_Factory implements c_2 {
    private final c_2 consentInformationProvider;

    private AdConsentManager_Factory(c_2 consentInformationProvider) {
        this.consentInformationProvider = consentInformationProvider;
    }

    @Override
    public AdConsentManager get() {
        // Every call builds a separate AdConsentManager. If the provider returns a non-f_2 value,
        // the cast throws instead of building one.
        return newInstance((f_2) this.consentInformationProvider.get());
    }

    public static AdConsentManager_Factory create(c_2 consentInformationProvider) {
        return new AdConsentManager_Factory(consentInformationProvider);
    }

    public static AdConsentManager newInstance(f_2 consentInformation) {
        return new AdConsentManager(consentInformation);
    }
}
