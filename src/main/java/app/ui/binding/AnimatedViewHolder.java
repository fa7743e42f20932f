/*
 * Wraps the views of the fragment_rate_us_sheet layout so callers reach them as typed fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind, which finds five
 * child views by id, throws NullPointerException with the resource name of the first one missing,
 * and otherwise passes them to the private constructor. The constructor also points three extra
 * fields at views already found, so titleView, descriptionView and buttonView are the same objects
 * as mainTitle, subTitle and ratingBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView;

/**
 * Binding for the fragment_rate_us_sheet layout.
 */
public final class AnimatedViewHolder implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final DragRatingView ratingBar;

  @NonNull
  public final DragRatingView buttonView;

  @NonNull
  public final TextView laterTxt;

  private AnimatedViewHolder(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView mainTitle,
      @NonNull TextView subTitle, @NonNull DragRatingView ratingBar, @NonNull TextView laterTxt) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mainTitle = mainTitle;
    // titleView gets no lookup of its own; it holds the same TextView as mainTitle, so setting
    // text through either changes one view.
    this.titleView = this.mainTitle;
    this.subTitle = subTitle;
    this.descriptionView = this.subTitle;
    this.ratingBar = ratingBar;
    this.buttonView = this.ratingBar;
    this.laterTxt = laterTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedViewHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedViewHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters for
    // root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_rate_us_sheet, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedViewHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The checks stop at the first gap in a fixed order: if main_title is absent, animation_view
    // was found but sub_title, rating_bar and later_txt are never searched, and main_title is the
    // one reported.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      DragRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.later_txt;
      TextView laterTxt = ViewBindings.findChildViewById(rootView, id);
      if (laterTxt == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; another root type throws
      // ClassCastException here, and only after all five lookups succeed.
      return new AnimatedViewHolder((ConstraintLayout) rootView, animationView, mainTitle, subTitle,
          ratingBar, laterTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
