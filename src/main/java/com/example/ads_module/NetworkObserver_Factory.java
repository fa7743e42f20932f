/*
 * Dagger factory that builds a NetworkObserver from a Context provider. Each get() call fetches
 * the Context again and returns a new NetworkObserver, so nothing is cached between calls.
 */
package com.example.ads_module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkObserver_Factory implements Factory<NetworkObserver> {
    private final Provider contextProvider;

    private NetworkObserver_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkObserver get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static NetworkObserver_Factory create(Provider contextProvider) {
        return new NetworkObserver_Factory(contextProvider);
    }

    public static NetworkObserver newInstance(Context context) {
        return new NetworkObserver(context);
    }
}
