/*
 * Gives typed access to the views of the large native ad layout, so callers reach each one through
 * a field instead of looking it up each time. Callers either call inflate, which builds the layout
 * and hands it to bind, or call bind on a view tree inflated elsewhere. bind checks each required
 * view in a fixed order and throws at the first absent one. Otherwise every field of the new
 * instance points into one tree whose root is a NativeAdView.
 */
package com.example.ads_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.ads_module.R_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import binding.BindingHolder;

import app.helpers.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class NativeAdLargeBinding implements BindingHolder {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in nativeAdView as
   * well.
   */
  private final NativeAdView rootView;

  public final TextView adHeadline;

  public final TextView adNotificationView;

  public final ConstraintLayout background;

  public final TextView body;

  public final ConstraintLayout content;

  public final AppCompatButton cta;

  public final LinearLayout headline;

  public final ImageView icon;

  public final MediaView mediaView;

  public final ConstraintLayout middle;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is always the same object
   * getRoot returns.
   */
  public final NativeAdView nativeAdView;

  public final LinearLayout rowTwo;

  /**
   * Private so instances come only from bind, which passes a non-null view for every argument.
   */
  private NativeAdLargeBinding(NativeAdView rootView, TextView adHeadline,
      TextView adNotificationView, ConstraintLayout background,
      TextView body, ConstraintLayout content, AppCompatButton cta,
      LinearLayout headline, ImageView icon, MediaView mediaView,
      ConstraintLayout middle, NativeAdView nativeAdView,
      LinearLayout rowTwo) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.rowTwo = rowTwo;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static NativeAdLargeBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  public static NativeAdLargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout params;
    // attaching by hand below keeps root as the inflated layout rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R_2.layout.native_ad_large, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdLargeBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception below.
    int id;
    missingId: {
      id = R_2.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R_2.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R_2.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R_2.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R_2.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R_2.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R_2.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R_2.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R_2.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R_2.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // A root that is not a NativeAdView throws ClassCastException here, but only after every
      // earlier lookup has found its view.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R_2.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      return new NativeAdLargeBinding((NativeAdView) rootView, adHeadline, adNotificationView,
          background, body, content, cta, headline, icon, mediaView, middle, nativeAdView, rowTwo);
    }
    // id still holds the value assigned just before the break; for example, if icon and middle are
    // both missing, the lookups stop at icon and only icon's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
