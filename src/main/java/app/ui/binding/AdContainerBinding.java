/*
 * Holds the views of the ad container layout: a native ad slot, a banner slot, and a card with an
 * image and a count text. bind finds all five by id under the root, in order. It either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The slot found
 * under the home container id is exposed under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the layout_ad_container layout.
 */
public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContainerHome;

  /**
   * Not a separate view: the constructor copies nativeAdContainerHome here. Both fields hold the
   * same FrameLayout, so a change made through either name shows in both.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView countText;

  private AdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nativeAdContainerHome, @NonNull FrameLayout adViewContainer,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.nativeAdContainerHome = nativeAdContainerHome;
    this.nativeAdContainer = this.nativeAdContainerHome;
    this.adViewContainer = adViewContainer;
    this.cardView = cardView;
    this.imageView = imageView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it only when attachToParent is true,
    // and bind always works on the inflated root itself.
    View root = inflater.inflate(R.layout.layout_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The lookups run in this order: home ad slot, banner slot, card, image, count text. The first
    // one that returns null breaks out with id still set to it, and the later ones are not tried.
    missingId: {
      id = R.id.native_ad_container_home;
      FrameLayout nativeAdContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerHome == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the arguments follow the private constructor's
      // parameter order.
      return new AdContainerBinding((ConstraintLayout) rootView, nativeAdContainerHome,
          adViewContainer, cardView, imageView, countText);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
