/*
 * Gives typed access to the four required views of the fragment_system_ringtone layout: a back
 * image, a save button, a content container and a RecyclerView. Both inflate overloads load the
 * layout without attaching it and pass the root to bind. bind looks the views up in order and
 * either builds the binding or throws, naming the first id it could not find. Because the
 * constructor is private, instances are made only through bind.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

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

import binding.BindingHolder;
import com.google.android.material.button.MaterialButton;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_system_ringtone layout.
 */
public final class FragmentSystemRingtoneBinding implements ViewBinding, BindingHolder {
  /**
   * Set from the view passed to bind after a cast, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSystemRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull MaterialButton saveButton,
      @NonNull ConstraintLayout content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards; attachToParent true with a null
    // parent throws at addView, before bind runs.
    View root = inflater.inflate(R.layout.fragment_system_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemRingtoneBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // On a null lookup the break skips the return and falls to the throw, with id still set to the
    // failed lookup, for example R.id.save_button when only the button is absent.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Found under the camel-case id recyclerView, unlike the snake-case ids above.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new FragmentSystemRingtoneBinding((ConstraintLayout) rootView, backButton, saveButton,
          content, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
