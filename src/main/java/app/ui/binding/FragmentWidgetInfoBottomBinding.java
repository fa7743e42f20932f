/*
 * Keeps typed references to the ViewPager2 and the nested three-dot indicator binding of one
 * fragment_widget_info_bottom view tree. inflate creates the tree and passes its root to bind.
 * bind resolves view_pager and then layout_indicator, and throws with the resource name of the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_widget_info_bottom layout.
 */
public final class FragmentWidgetInfoBottomBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Nested binding that IndicatorDotsBinding.bind builds from the included layout_indicator view,
   * so callers reach the dots as layoutIndicator.dotOne, dotTwo and dotThree.
   */
  @NonNull
  public final IndicatorDotsBinding layoutIndicator;

  private FragmentWidgetInfoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull IndicatorDotsBinding layoutIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.layoutIndicator = layoutIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Calling with attachToParent true and a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_widget_info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetInfoBottomBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      // Fetched as a plain View. IndicatorDotsBinding.bind then looks up the three dots and throws
      // with the id of any dot that is missing inside it.
      View layoutIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorView == null) {
        break missingId;
      }
      IndicatorDotsBinding layoutIndicator = IndicatorDotsBinding.bind(layoutIndicatorView);

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentWidgetInfoBottomBinding((ConstraintLayout) rootView, viewPager,
          layoutIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
