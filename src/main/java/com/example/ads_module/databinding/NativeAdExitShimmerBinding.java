/*
 * View binding for the native_ad_exit_shimmer layout, rooted at a ShimmerFrameLayout. It uses the
 * same ids as the exit ad layout, but with image views in place of the cta button. bind checks
 * ad_headline, body, cta, icon and textView4 in order. The root is exposed twice: as rootView
 * through getRoot, and as nativeMediumShimmerFrame.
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

public final class NativeAdExitShimmerBinding implements ViewBinding {

    private final ShimmerFrameLayout rootView;
    public final TextView adHeadline;
    public final TextView body;
    public final ShapeableImageView cta;
    public final ShapeableImageView icon;
    public final ShimmerFrameLayout nativeMediumShimmerFrame;
    public final TextView textView4;

    private NativeAdExitShimmerBinding(ShimmerFrameLayout rootView, TextView adHeadline, TextView body, ShapeableImageView cta, ShapeableImageView icon, ShimmerFrameLayout nativeMediumShimmerFrame, TextView textView4) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.body = body;
        this.cta = cta;
        this.icon = icon;
        this.nativeMediumShimmerFrame = nativeMediumShimmerFrame;
        this.textView4 = textView4;
    }

    public static NativeAdExitShimmerBinding bind(View view) {
        // id follows each lookup, so getResourceName reports the first missing view. If only icon
        // is absent, the first three checks pass and the message names icon.
        int id = R.id.ad_headline;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.body;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.cta;
                // cta is cast to ShapeableImageView, so this binding only fits a layout whose cta
                // is an image view; an AppCompatButton there would throw ClassCastException.
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (shapeableImageView != null) {
                    id = R.id.icon;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (shapeableImageView2 != null) {
                        // The root cast waits until all four children are found; any root type
                        // other than ShimmerFrameLayout throws ClassCastException.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                        id = R.id.textView4;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new NativeAdExitShimmerBinding(shimmerFrameLayout, textView, textView2, shapeableImageView, shapeableImageView2, shimmerFrameLayout, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NativeAdExitShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdExitShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent can supply layout params; addView then attaches the view on
        // request and needs parent to be non-null.
        View view = inflater.inflate(R.layout.native_ad_exit_shimmer, parent, false);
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
