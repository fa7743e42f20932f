/*
 * Gives typed access to the views of the medium shimmer layout, whose root is a
 * ShimmerFrameLayout. Its field names match the medium native ad binding, but the types differ:
 * cta and icon are ShapeableImageView and mediaView is a LinearLayout, and there is no
 * NativeAdView. inflate creates the layout, adds it to a parent only when asked, and hands it to
 * bind. bind returns an instance only after finding every required view.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ads_module.R_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingHolder;

import app.helpers.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class NativeAdMediumShimmerBinding implements BindingHolder {
  /**
   * Returned by getRoot and also stored in nativeMediumShimmerFrame, so the two fields always
   * refer to the same view.
   */
  private final ShimmerFrameLayout rootView;

  public final TextView adHeadline;

  public final TextView body;

  /**
   * An image view here, not a button, so click handling set up for the ad binding's cta does not
   * carry over.
   */
  public final ShapeableImageView cta;

  public final ShapeableImageView icon;

  /**
   * Only a LinearLayout, so code written for the ad binding's MediaView field cannot be used on
   * it.
   */
  public final LinearLayout mediaView;

  public final LinearLayout mediaViewLayout;

  public final ShimmerFrameLayout nativeMediumShimmerFrame;

  public final TextView textView4;

  private NativeAdMediumShimmerBinding(ShimmerFrameLayout rootView,
      TextView adHeadline, TextView body, ShapeableImageView cta,
      ShapeableImageView icon, LinearLayout mediaView,
      LinearLayout mediaViewLayout, ShimmerFrameLayout nativeMediumShimmerFrame,
      TextView textView4) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.mediaViewLayout = mediaViewLayout;
    this.nativeMediumShimmerFrame = nativeMediumShimmerFrame;
    this.textView4 = textView4;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static NativeAdMediumShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdMediumShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view and must be a
    // ShimmerFrameLayout for bind to succeed.
    View root = inflater.inflate(R_2.layout.native_ad_medium_shimmer, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdMediumShimmerBinding bind(View rootView) {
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
      ShapeableImageView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R_2.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R_2.id.media_view;
      LinearLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R_2.id.mediaViewLayout;
      LinearLayout mediaViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewLayout == null) {
        break missingId;
      }

      // If the root is not a ShimmerFrameLayout, this cast throws ClassCastException, but only
      // after the six lookups above have all found their views.
      ShimmerFrameLayout nativeMediumShimmerFrame = (ShimmerFrameLayout) rootView;

      id = R_2.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new NativeAdMediumShimmerBinding((ShimmerFrameLayout) rootView, adHeadline, body, cta,
          icon, mediaView, mediaViewLayout, nativeMediumShimmerFrame, textView4);
    }
    // Reports the first missing view only; if icon and textView4 are both absent, icon's name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
