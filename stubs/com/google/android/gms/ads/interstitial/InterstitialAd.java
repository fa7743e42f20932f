/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
 * registry here does not serve. Ad serving is not rebuilt: every load succeeds with a plain, empty
 * ad (a native ad with blank assets, a banner that shows nothing, full-screen ads whose show()
 * reports shown, then dismissed), delivered on the main thread as the real SDK delivers its
 * callbacks. Whether a load is asked for at all (premium, consent, remote switches, network) is
 * the app's own decision, made before it calls here.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenContent;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A full-screen ad; each load hands over a blank one. */
public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Reports onAdLoaded with a blank ad on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new Blank()));
    }

    /** A plain, empty interstitial, shown as BlankFullScreenContent shows it. */
    private static class Blank extends InterstitialAd {
        private final BlankFullScreenContent content = new BlankFullScreenContent();

        @Override
        public void show(Activity activity) {
            content.show();
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return content.getCallback();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            content.setCallback(callback);
        }
    }
}
