/*
 * Binds the fragment_themes layout: three theme options, a restore text and an apply button. The
 * three options are found by id as plain Views, and each is passed to ThemeOptionBinding.bind, so
 * the fields store nested bindings rather than views. inflate inflates the layout and ends in
 * bind, and the binding is built only after all five lookups return non-null.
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

import binding.BindingHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_themes layout.
 */
public final class FragmentThemesBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view; the option's own views are reached through it.
   */
  @NonNull
  public final ThemeOptionBinding lightOption;

  @NonNull
  public final ThemeOptionBinding darkOption;

  @NonNull
  public final ThemeOptionBinding systemOption;

  @NonNull
  public final MaterialTextView restoreText;

  @NonNull
  public final MaterialButton btnApply;

  private FragmentThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeOptionBinding lightOption, @NonNull ThemeOptionBinding darkOption,
      @NonNull ThemeOptionBinding systemOption, @NonNull MaterialTextView restoreText,
      @NonNull MaterialButton btnApply) {
    this.rootView = rootView;
    this.lightOption = lightOption;
    this.darkOption = darkOption;
    this.systemOption = systemOption;
    this.restoreText = restoreText;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Example: if system_option is missing, light_option and dark_option are found and bound, then
    // the third check breaks and the message names system_option.
    missingId: {
      id = R.id.light_option;
      // This lookup is typed as a plain View because only its presence is checked here; the found
      // view is then handed to ThemeOptionBinding.bind.
      View lightOptionView = ViewBindings.findChildViewById(rootView, id);
      if (lightOptionView == null) {
        break missingId;
      }
      // This runs before dark_option is searched, so the light option is already bound by the time
      // a later missing view is detected.
      ThemeOptionBinding lightOption = ThemeOptionBinding.bind(lightOptionView);

      id = R.id.dark_option;
      View darkOptionView = ViewBindings.findChildViewById(rootView, id);
      if (darkOptionView == null) {
        break missingId;
      }
      ThemeOptionBinding darkOption = ThemeOptionBinding.bind(darkOptionView);

      id = R.id.system_option;
      View systemOptionView = ViewBindings.findChildViewById(rootView, id);
      if (systemOptionView == null) {
        break missingId;
      }
      ThemeOptionBinding systemOption = ThemeOptionBinding.bind(systemOptionView);

      id = R.id.restore_text;
      MaterialTextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      return new FragmentThemesBinding((ConstraintLayout) rootView, lightOption, darkOption,
          systemOption, restoreText, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
