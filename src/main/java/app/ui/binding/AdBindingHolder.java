/*
 * Holds the exit bottom sheet's ad container, nested native-ad shimmer layout, loading view and
 * exit button. bind looks each one up under the root in order. The shimmer slot is found as a
 * plain view and then handed to that layout's own binding. A missing view ends the lookups and
 * throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ads_module.databinding.NativeAdExitShimmerBinding;
import com.google.android.material.button.MaterialButton;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_exit_bottom_sheet layout.
 */
public final class AdBindingHolder implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A binding of its own, built from the view found under the view_ad_native_large id, not the
   * view itself.
   */
  @NonNull
  public final NativeAdExitShimmerBinding viewAdNativeLarge;

  @NonNull
  public final View loadingNativeExit;

  @NonNull
  public final MaterialButton exitBtn;

  private AdBindingHolder(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull NativeAdExitShimmerBinding viewAdNativeLarge, @NonNull View loadingNativeExit,
      @NonNull MaterialButton exitBtn) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.viewAdNativeLarge = viewAdNativeLarge;
    this.loadingNativeExit = loadingNativeExit;
    this.exitBtn = exitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBindingHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBindingHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; it is added to parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBindingHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.view_ad_native_large;
      View viewAdNativeLargeView = ViewBindings.findChildViewById(rootView, id);
      if (viewAdNativeLargeView == null) {
        break missingId;
      }
      // Runs only after the slot view was found. What this nested bind checks is decided by
      // NativeAdExitShimmerBinding, outside the missingId block here.
      NativeAdExitShimmerBinding viewAdNativeLarge = NativeAdExitShimmerBinding.bind(viewAdNativeLargeView);

      id = R.id.loading_native_exit;
      View loadingNativeExit = ViewBindings.findChildViewById(rootView, id);
      if (loadingNativeExit == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      MaterialButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs a ConstraintLayout root.
      return new AdBindingHolder((ConstraintLayout) rootView, adContainer, viewAdNativeLarge,
          loadingNativeExit, exitBtn);
    }
    // id still holds the first id that was not found when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
