/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
 * registry here does not serve: no ad ever loads. Every load reports a "no fill" LoadAdError to its
 * callback on the main thread, as the real SDK delivers its callbacks there.
 */
package com.google.android.gms.ads;

/** The image or video of a loaded native ad; none exists here. */
public interface MediaContent {
    float getAspectRatio();
}
