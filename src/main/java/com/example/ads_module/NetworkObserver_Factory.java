package com.example.ads_module;

import android.content.Context;

import f6.c_2;

/**
 * Each get() reads the context provider again and builds a new NetworkObserver, so instances are
 * never shared.
 */
public final class NetworkObserver_Factory implements c_2 {
    private final c_2 contextProvider;

    private NetworkObserver_Factory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkObserver get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // Context.
        return newInstance((Context) this.contextProvider.get());
    }

    public static NetworkObserver_Factory create(c_2 contextProvider) {
        return new NetworkObserver_Factory(contextProvider);
    }

    public static NetworkObserver newInstance(Context context) {
        return new NetworkObserver(context);
    }
}
