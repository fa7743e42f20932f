/*
 * Keeps typed references to the fragment_locker_security_question layout: an action image, a
 * title, a card, a question text, a text input and a button. inflate feeds the inflated root to
 * bind, which finds six views by id and builds the binding only when all six exist. There are nine
 * public view fields because three are second names for views already held: questionTextView,
 * answerEditText and c point at the same objects as questionText, editText and button.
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

import binding.BindingHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_locker_security_question layout.
 */
public final class FragmentLockerSecurityQuestionBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final MaterialTextView questionTextView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputEditText answerEditText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton c;

  /**
   * The constructor takes only the six looked-up views; the three alias fields are filled from
   * them below, not from their own arguments.
   */
  private FragmentLockerSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionView, @NonNull MaterialTextView titleText,
      @NonNull MaterialCardView card, @NonNull MaterialTextView questionText,
      @NonNull TextInputEditText editText, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.titleText = titleText;
    this.card = card;
    this.questionText = questionText;
    // This is the same object as questionText, so text set through one name reads back through the
    // other.
    this.questionTextView = this.questionText;
    this.editText = editText;
    // This is the same TextInputEditText as editText, so reading the answer through either name
    // gives the same content.
    this.answerEditText = this.editText;
    this.button = button;
    this.c = this.button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockerSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockerSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_locker_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockerSecurityQuestionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so a break reports the first view missing in the order
    // action_view, titleText, card, question_text, edit_text, button. Example: a layout that lacks
    // card fails on the third lookup, and question_text is never searched.
    missingId: {
      id = R.id.action_view;
      AppCompatImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.question_text;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout.
      return new FragmentLockerSecurityQuestionBinding((ConstraintLayout) rootView, actionView,
          titleText, card, questionText, editText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
