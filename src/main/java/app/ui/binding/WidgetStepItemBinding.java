/*
 * Binds widget_step_item, an image and two text views under a ConstraintLayout root. Both inflate
 * overloads go through bind. bind requires all three ids and constructs the binding only after
 * each one is found. If one is missing, it throws with the resource name of the first absent view.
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

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the widget_step_item layout.
 */
public final class WidgetStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stepImage;

  @NonNull
  public final MaterialTextView stepOneText;

  @NonNull
  public final MaterialTextView stepTwoText;

  /**
   * The constructor is private, so every instance comes from bind after all three views were
   * found.
   */
  private WidgetStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stepImage, @NonNull MaterialTextView stepOneText,
      @NonNull MaterialTextView stepTwoText) {
    this.rootView = rootView;
    this.stepImage = stepImage;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.widget_step_item, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStepItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The lookup order is step_image, step_one_text, step_two_text; if the image is present but
    // both texts are absent, id holds step_one_text when the block is left.
    missingId: {
      id = R.id.step_image;
      AppCompatImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.step_one_text;
      MaterialTextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.step_two_text;
      MaterialTextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown after
      // all lookups succeeded.
      return new WidgetStepItemBinding((ConstraintLayout) rootView, stepImage, stepOneText,
          stepTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified name, of the form package:id/step_one_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
