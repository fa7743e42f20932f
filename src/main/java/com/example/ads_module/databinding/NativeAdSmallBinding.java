/*
 * Gives typed access to the views of the small native ad layout. Its fields match the large
 * binding except that it has no mediaView or middle. inflate creates the layout detached, adds it
 * to the parent only when asked, then calls bind. bind looks up each required view in order and
 * throws naming the first absent one. Otherwise it builds an instance whose fields, including the
 * root, all come from one NativeAdView tree.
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
import com.google.android.gms.ads.nativead.NativeAdView;

import binding.BindingHolder;

import app.helpers.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class NativeAdSmallBinding implements BindingHolder {
  /**
   * Exposed through getRoot; the same object is also in nativeAdView.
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

  /**
   * Set by casting the root, not found by ID, so it always equals getRoot().
   */
  public final NativeAdView nativeAdView;

  public final LinearLayout rowTwo;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument for
   * null first.
   */
  private NativeAdSmallBinding(NativeAdView rootView, TextView adHeadline,
      TextView adNotificationView, ConstraintLayout background,
      TextView body, ConstraintLayout content, AppCompatButton cta,
      LinearLayout headline, ImageView icon, NativeAdView nativeAdView,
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
    this.nativeAdView = nativeAdView;
    this.rowTwo = rowTwo;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static NativeAdSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeAdSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so root is always the inflated
    // layout and never the parent.
    View root = inflater.inflate(R_2.layout.native_ad_small, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdSmallBinding bind(View rootView) {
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

      // A root that is not a NativeAdView throws ClassCastException here, and only after the eight
      // lookups above all succeeded.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R_2.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as nativeAdView, so both fields name the same
      // view.
      return new NativeAdSmallBinding((NativeAdView) rootView, adHeadline, adNotificationView,
          background, body, content, cta, headline, icon, nativeAdView, rowTwo);
    }
    // id keeps the last ID assigned before the break; with both headline and row_two missing, the
    // lookups stop at headline and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
