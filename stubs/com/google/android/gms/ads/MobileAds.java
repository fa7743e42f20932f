/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
 * registry here does not serve. Ad serving is not rebuilt: every load succeeds with a plain, empty
 * ad (a native ad with blank assets, a banner that shows nothing, full-screen ads whose show()
 * reports shown, then dismissed), delivered on the main thread as the real SDK delivers its
 * callbacks. Whether a load is asked for at all (premium, consent, remote switches, network) is
 * the app's own decision, made before it calls here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** SDK entry point: initialisation completes at once with no adapters. */
public final class MobileAds {
    private static boolean appMuted;

    private MobileAds() {
    }

    /** Reports completion on the main thread with an empty adapter status map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.emptyMap();
                    }
                });
            }
        });
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
