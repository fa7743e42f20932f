/*
 * Binds the dlg_update_app layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the positive button, the message and the
 * title, then wraps them together with the root. Callers that already hold an inflated root can
 * call bind directly. The instance keeps the views found at bind time and never looks them up
 * again.
 */
package com.belrivio.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivio.firebase.R;

import app.helpers.AppHelpers;

public final class DlgUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private DlgUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout parameters, and the attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so after a break the exception names the first view that was not
    // found; lookups run in field order.
    missingId: {
      id = R.id.btn_positive;
      AppCompatButton btnPositive = (AppCompatButton) AppHelpers.findViewByIdRecursive(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new DlgUpdateAppBinding((ConstraintLayout) rootView, btnPositive, msg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
