/*
 * Dagger factory that builds AdsRepoImpl from a Context provider. get() reads the provider on
 * every call and returns a new repository, and newInstance builds one directly from a Context.
 */
package com.example.ads_module.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsRepoImpl_Factory implements Factory<AdsRepoImpl> {
    private final Provider contextProvider;

    private AdsRepoImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AdsRepoImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static AdsRepoImpl_Factory create(Provider contextProvider) {
        return new AdsRepoImpl_Factory(contextProvider);
    }

    public static AdsRepoImpl newInstance(Context context) {
        return new AdsRepoImpl(context);
    }
}
