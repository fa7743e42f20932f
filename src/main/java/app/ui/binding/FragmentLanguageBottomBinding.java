/*
 * Binds the fragment_language_bottom layout, exposing a cancel text, a done image and a
 * RecyclerView by id, and also declares BindingHolder. inflate inflates the layout and forwards to
 * bind. bind finds the three views in order and builds the binding only when none is null;
 * otherwise it throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingHolder;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_language_bottom layout.
 */
public final class FragmentLanguageBottomBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final RecyclerView rvLocale;

  /**
   * The constructor is private, and only bind calls it, after each argument has passed its null
   * check.
   */
  private FragmentLanguageBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvCancel, @NonNull AppCompatImageView ivDone,
      @NonNull RecyclerView rvLocale) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.ivDone = ivDone;
    this.rvLocale = rvLocale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes the layout parameters; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_language_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBottomBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in the order tv_cancel, iv_done, rv_locale. Example: if only rv_locale is
    // absent, the first two succeed, id holds rv_locale's id at the break, and the exception names
    // it.
    missingId: {
      id = R.id.tv_cancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.iv_done;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.rv_locale;
      RecyclerView rvLocale = ViewBindings.findChildViewById(rootView, id);
      if (rvLocale == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentLanguageBottomBinding((ConstraintLayout) rootView, tvCancel, ivDone,
          rvLocale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
