/*
 * Binds one language_screen_recycler item: a card and the language text inside it, under a
 * ConstraintLayout root. bind checks language_card and then language_text and only constructs the
 * binding when both are found. Otherwise it throws with the first missing id's resource name.
 * inflate creates the item and passes its root to bind.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the language_screen_recycler layout.
 */
public final class LanguageScreenRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView languageCard;

  @NonNull
  public final MaterialTextView languageText;

  /**
   * Private; only bind calls it, once both lookups have returned views.
   */
  private LanguageScreenRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView languageCard, @NonNull MaterialTextView languageText) {
    this.rootView = rootView;
    this.languageCard = languageCard;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageScreenRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageScreenRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.language_screen_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageScreenRecyclerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the return.
    missingId: {
      id = R.id.language_card;
      MaterialCardView languageCard = ViewBindings.findChildViewById(rootView, id);
      if (languageCard == null) {
        break missingId;
      }

      id = R.id.language_text;
      MaterialTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new LanguageScreenRecyclerBinding((ConstraintLayout) rootView, languageCard,
          languageText);
    }
    // Example: if language_card is missing, language_text is never looked up and the message names
    // language_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
