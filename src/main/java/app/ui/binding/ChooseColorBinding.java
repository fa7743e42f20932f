/*
 * Wraps the choose_color layout, whose only required child is the color_icon image. inflate
 * produces the tree unattached and optionally adds it to parent, then bind looks up color_icon and
 * either builds the binding around the ConstraintLayout root or throws NullPointerException naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the choose_color layout.
 */
public final class ChooseColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView colorIcon;

  private ChooseColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView colorIcon) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is never attached by the inflater itself; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.choose_color, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColorBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.color_icon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      return new ChooseColorBinding((ConstraintLayout) rootView, colorIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
