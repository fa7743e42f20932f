/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
 * registry here does not serve. Ad serving is not rebuilt: every load succeeds with a plain, empty
 * ad (a native ad with blank assets, a banner that shows nothing, full-screen ads whose show()
 * reports shown, then dismissed), delivered on the main thread as the real SDK delivers its
 * callbacks. Whether a load is asked for at all (premium, consent, remote switches, network) is
 * the app's own decision, made before it calls here.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Where a native ad's image or video would go; it stays empty. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MediaContent mediaContent;

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }
}
