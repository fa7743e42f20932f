package com.example.ads_module.data;

import android.content.Context;

import f6.c_2;

/**
 * Nothing is cached. Each get() makes a new AdsRepoImpl from the context the provider gives at
 * that moment.
 */
public final class AdsRepoImpl_Factory implements c_2 {
    private final c_2 contextProvider;

    private AdsRepoImpl_Factory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AdsRepoImpl get() {
        // The cast fails if the provider yields a non-Context.
        return newInstance((Context) this.contextProvider.get());
    }

    public static AdsRepoImpl_Factory create(c_2 contextProvider) {
        return new AdsRepoImpl_Factory(contextProvider);
    }

    public static AdsRepoImpl newInstance(Context context) {
        return new AdsRepoImpl(context);
    }
}
