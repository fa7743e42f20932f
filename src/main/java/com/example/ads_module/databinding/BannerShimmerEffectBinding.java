/*
 * View binding for the banner_shimmer_effect layout, whose root is itself the ShimmerFrameLayout.
 * Both inflate overloads inflate the layout and pass the view to bind, which wraps it, so getRoot
 * and bannerShimmerView return the same object.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ads_module.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BannerShimmerEffectBinding implements ViewBinding {

    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout bannerShimmerView;

    private BannerShimmerEffectBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout bannerShimmerView) {
        this.rootView = rootView;
        this.bannerShimmerView = bannerShimmerView;
    }

    public static BannerShimmerEffectBinding bind(View view) {
        // The layout has no child lookups, so a null view is the only input rejected here.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerFrameLayout bannerShimmerView = (ShimmerFrameLayout) view;
        return new BannerShimmerEffectBinding(bannerShimmerView, bannerShimmerView);
    }

    public static BannerShimmerEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerShimmerEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. When attachToParent
        // is true, parent must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.banner_shimmer_effect, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
