/*
 * View binding for the native_ad_banner layout, whose root is a Google Mobile Ads NativeAdView.
 * bind resolves the headline, body, call-to-action button, icon and textView4 in a fixed order and
 * fails on the first one missing. rootView and nativeAdView end up as the same object, and both
 * inflate overloads build the view and route it through bind.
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

public final class NativeAdBannerBinding implements ViewBinding {

    private final NativeAdView rootView;
    public final TextView adHeadline;
    public final TextView body;
    public final AppCompatButton cta;
    public final ShapeableImageView icon;
    public final NativeAdView nativeAdView;
    public final TextView textView4;

    private NativeAdBannerBinding(NativeAdView rootView, TextView adHeadline, TextView body, AppCompatButton cta, ShapeableImageView icon, NativeAdView nativeAdView, TextView textView4) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.body = body;
        this.cta = cta;
        this.icon = icon;
        this.nativeAdView = nativeAdView;
        this.textView4 = textView4;
    }

    public static NativeAdBannerBinding bind(View view) {
        // Each lookup updates id before searching, so the NullPointerException below reports the
        // first missing view. If ad_headline, body and cta exist but icon does not, the message
        // names icon and textView4 is never looked up.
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
                        // The root is cast only after the first four children are found, so a view
                        // lacking one of them fails with the missing-id message even if its root
                        // is the wrong type.
                        NativeAdView nativeAdView = (NativeAdView) view;
                        id = R.id.textView4;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            return new NativeAdBannerBinding(nativeAdView, textView, textView2, appCompatButton, shapeableImageView, nativeAdView, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NativeAdBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so parent only shapes the layout params; addView does
        // the attaching and needs a non-null parent.
        View view = inflater.inflate(R.layout.native_ad_banner, parent, false);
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
