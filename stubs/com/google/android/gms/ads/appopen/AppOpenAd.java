/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
 * registry here does not serve. Ad serving is not rebuilt: every load succeeds with a plain, empty
 * ad (a native ad with blank assets, a banner that shows nothing, full-screen ads whose show()
 * reports shown, then dismissed), delivered on the main thread as the real SDK delivers its
 * callbacks. Whether a load is asked for at all (premium, consent, remote switches, network) is
 * the app's own decision, made before it calls here.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BlankFullScreenContent;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An ad shown when the app comes to the foreground; each load hands over a blank one. */
public abstract class AppOpenAd {
    public abstract void show(Activity activity);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Reports onAdLoaded with a blank ad on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new Blank()));
    }

    /** A plain, empty app-open ad, shown as BlankFullScreenContent shows it. */
    private static class Blank extends AppOpenAd {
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

    /** The outcome of AppOpenAd.load; every method does nothing unless overridden. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
