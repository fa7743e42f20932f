/*
 * Holds the language screen's list, ad slot and next button once bind has found all three under
 * the root. When one is absent, bind throws with that view's resource name instead. inflate builds
 * the layout unattached, adds it to parent only when asked, then binds it. nativeAdContainer and
 * nativeAdContainerLanguage are two names for the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the activity_language_screen layout.
 */
public final class ActivityLanguageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLocale;

  @NonNull
  public final FrameLayout nativeAdContainerLanguage;

  /**
   * Set from nativeAdContainerLanguage in the constructor rather than looked up, so it is the very
   * same view object.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FrameLayout frameNext;

  private ActivityLanguageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLocale, @NonNull FrameLayout nativeAdContainerLanguage,
      @NonNull FrameLayout frameNext) {
    this.rootView = rootView;
    this.rvLocale = rvLocale;
    this.nativeAdContainerLanguage = nativeAdContainerLanguage;
    this.nativeAdContainer = this.nativeAdContainerLanguage;
    this.frameNext = frameNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, inflate returns the layout's own root rather than parent;
    // the addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_language_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageScreenBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The three lookups run in order, and the first null breaks out with id still naming that
    // view. So the exception below reports only the first missing view, even when several are
    // absent.
    missingId: {
      id = R.id.rv_locale;
      RecyclerView rvLocale = ViewBindings.findChildViewById(rootView, id);
      if (rvLocale == null) {
        break missingId;
      }

      id = R.id.native_ad_container_language;
      FrameLayout nativeAdContainerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerLanguage == null) {
        break missingId;
      }

      id = R.id.frame_next;
      FrameLayout frameNext = ViewBindings.findChildViewById(rootView, id);
      if (frameNext == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityLanguageScreenBinding((ConstraintLayout) rootView, rvLocale,
          nativeAdContainerLanguage, frameNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
