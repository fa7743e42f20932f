/*
 * View binding for the native_ad_exit layout, rooted at a NativeAdView. It needs the same five
 * children as the banner binding (ad_headline, body, the cta AppCompatButton, icon and textView4),
 * and bind rejects the view at the first one missing. rootView and nativeAdView refer to one
 * object, and both inflate overloads end in bind.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.ads_module.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class NativeAdExitBinding implements ViewBinding {

    private final NativeAdView rootView;
    public final TextView adHeadline;
    public final TextView body;
    public final AppCompatButton cta;
    public final ShapeableImageView icon;
    public final NativeAdView nativeAdView;
    public final TextView textView4;

    private NativeAdExitBinding(NativeAdView rootView, TextView adHeadline, TextView body, AppCompatButton cta, ShapeableImageView icon, NativeAdView nativeAdView, TextView textView4) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.body = body;
        this.cta = cta;
        this.icon = icon;
        this.nativeAdView = nativeAdView;
        this.textView4 = textView4;
    }

    public static NativeAdExitBinding bind(View view) {
        // Because id is reassigned before every lookup, the thrown message names the first child
        // not found. For a view missing only textView4, all four earlier checks pass and the
        // message names textView4.
        int id = R.id.ad_headline;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.body;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.cta;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (appCompatButton != null) {
                    id = R.id.icon;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (shapeableImageView != null) {
                        // This cast is reached only when the first four children exist; a root
                        // that is not a NativeAdView throws ClassCastException rather than the
                        // missing-view error.
                        NativeAdView nativeAdView = (NativeAdView) view;
                        id = R.id.textView4;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new NativeAdExitBinding(nativeAdView, textView, textView2, appCompatButton, shapeableImageView, nativeAdView, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NativeAdExitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so parent only lends layout params. When attachToParent is
        // true, addView attaches the view, which requires a non-null parent.
        View view = inflater.inflate(R.layout.native_ad_exit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
