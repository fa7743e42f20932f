/*
 * Gives typed access to the views of the medium native ad layout, rooted at a NativeAdView.
 * inflate builds the layout without attaching it, optionally adds it to the given parent, then
 * passes it to bind. bind looks up each required view in a fixed order and throws at the first one
 * it cannot find. Otherwise it returns an instance whose fields all point into that single tree.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.ads_module.R_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingHolder;

import app.helpers.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class NativeAdMediumBinding implements BindingHolder {
  /**
   * Returned by getRoot; bind puts the same object into nativeAdView too.
   */
  private final NativeAdView rootView;

  public final TextView adHeadline;

  public final TextView body;

  public final AppCompatButton cta;

  public final ShapeableImageView icon;

  public final MediaView mediaView;

  public final LinearLayout mediaViewLayout;

  /**
   * Filled by casting the root, not by an ID lookup, so it always equals getRoot().
   */
  public final NativeAdView nativeAdView;

  public final TextView textView4;

  private NativeAdMediumBinding(NativeAdView rootView, TextView adHeadline,
      TextView body, AppCompatButton cta, ShapeableImageView icon,
      MediaView mediaView, LinearLayout mediaViewLayout,
      NativeAdView nativeAdView, TextView textView4) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.mediaViewLayout = mediaViewLayout;
    this.nativeAdView = nativeAdView;
    this.textView4 = textView4;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static NativeAdMediumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdMediumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout itself and not parent, which
    // an attaching inflate would return instead.
    View root = inflater.inflate(R_2.layout.native_ad_medium, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdMediumBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception below.
    int id;
    missingId: {
      id = R_2.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R_2.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R_2.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R_2.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R_2.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // A separate ID from media_view above, and both are required, so a layout that has only one
      // of them fails at one of these two checks.
      id = R_2.id.mediaViewLayout;
      LinearLayout mediaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewLayout == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, once the six lookups above have
      // all succeeded.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R_2.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as nativeAdView, so both references name one
      // view.
      return new NativeAdMediumBinding((NativeAdView) rootView, adHeadline, body, cta, icon, mediaView, mediaViewLayout, nativeAdView, textView4);
    }
    // The name comes from the last id set before the break; if body and cta are both missing,
    // body's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
