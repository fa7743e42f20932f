/*
 * View binding for the native_ad_banner_shimmer layout, rooted at a ShimmerFrameLayout. It uses
 * the same ids as the banner ad layout (ad_headline, body, cta, icon and textView4), but here cta
 * is a ShapeableImageView rather than a button. bind checks the ids in that order and both inflate
 * overloads go through bind; rootView and nativeAdBannerShimmer hold the same view.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ads_module.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class NativeAdBannerShimmerBinding implements ViewBinding {

    private final ShimmerFrameLayout rootView;
    public final TextView adHeadline;
    public final TextView body;
    public final ShapeableImageView cta;
    public final ShapeableImageView icon;
    public final ShimmerFrameLayout nativeAdBannerShimmer;
    public final TextView textView4;

    private NativeAdBannerShimmerBinding(ShimmerFrameLayout rootView, TextView adHeadline, TextView body, ShapeableImageView cta, ShapeableImageView icon, ShimmerFrameLayout nativeAdBannerShimmer, TextView textView4) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.body = body;
        this.cta = cta;
        this.icon = icon;
        this.nativeAdBannerShimmer = nativeAdBannerShimmer;
        this.textView4 = textView4;
    }

    public static NativeAdBannerShimmerBinding bind(View view) {
        // id tracks the id being looked up, so the exception names the first absent child. With
        // the headline and body present but cta missing, the message carries cta's resource name.
        int id = R.id.ad_headline;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.body;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.cta;
                // Cast to ShapeableImageView, so a cta defined as a button in this layout would
                // throw ClassCastException here.
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (shapeableImageView != null) {
                    id = R.id.icon;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (shapeableImageView2 != null) {
                        // The root is cast after the four child checks; a root other than a
                        // ShimmerFrameLayout throws ClassCastException.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                        id = R.id.textView4;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new NativeAdBannerShimmerBinding(shimmerFrameLayout, textView, textView2, shapeableImageView, shapeableImageView2, shimmerFrameLayout, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NativeAdBannerShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBannerShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView does that when asked, and needs a
        // non-null parent in that case.
        View view = inflater.inflate(R.layout.native_ad_banner_shimmer, parent, false);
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
