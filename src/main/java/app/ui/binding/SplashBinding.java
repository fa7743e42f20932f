/*
 * Binds the activity_splash_main2 layout. inflate builds the view tree, and bind checks that nine
 * required children exist before it creates the binding. The fields then give typed access to
 * those views. Two views are each exposed under a second name, and four fields are filled by the
 * constructor's own lookups rather than from its arguments. A missing child stops construction
 * with an exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the activity_splash_main2 layout.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MaterialTextView adNotice;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * The constructor takes the root and five views; logoView, loadingView, adNotice and
   * bottomContainer are searched for under rootView in the body. When reached through bind, those
   * searches find the same views bind has already confirmed.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleView,
      @NonNull MaterialButton btnGetStarted, @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView policyText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.btnGetStarted = btnGetStarted;
    // startButton and btnGetStarted name one MaterialButton, so a listener or text set through
    // either affects the same button.
    this.startButton = this.btnGetStarted;
    this.animationView = animationView;
    this.lottieAnimation = lottieAnimation;
    // progressView and lottieAnimation name one LottieAnimationView, so starting or pausing the
    // animation through either acts on the same view.
    this.progressView = this.lottieAnimation;
    this.policyText = policyText;
    // ViewBindings.findChildViewById searches the children of rootView for the id; bind checks
    // these four ids before it calls the constructor.
    this.logoView = ViewBindings.findChildViewById(rootView, R.id.imageView4);
    this.loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    this.adNotice = ViewBindings.findChildViewById(rootView, R.id.ad_notice);
    this.bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout root itself; parent is passed
    // only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_splash_main2, parent, false);
    // Attaching requires a non-null parent; the one-argument inflate passes null together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in the order below, and id is set just before each one, so the view reported is
    // the first absent one even when later ones are also absent.
    missingId: {
      id = R.id.btnSplashPrimary;
      // findChildViewById returns the match typed by this local, so the view under this id must be
      // assignable to MaterialTextView or the assignment throws ClassCastException.
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.permission_description;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.splashAnimationBottom;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.splashAnimationTop;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.status_select2;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      // The four checks from here on cover views the constructor looks up again; bind passes on
      // only the five views found above plus the root.
      id = R.id.imageView4;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ad_notice;
      MaterialTextView adNotice = ViewBindings.findChildViewById(rootView, id);
      if (adNotice == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root must be a ConstraintLayout for
      // this cast.
      return new SplashBinding((ConstraintLayout) rootView, titleView, btnGetStarted, animationView,
          lottieAnimation, policyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the package-qualified resource name of the first missing view, of the
    // form package:id/ad_notice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
