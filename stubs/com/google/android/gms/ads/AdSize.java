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

/** The size of a banner in dp. */
public final class AdSize {
    /** Height of an anchored banner here, the standard banner height. */
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A banner as wide as asked, with the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}
