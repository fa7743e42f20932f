/*
 * Wraps the fragment_sort_bottom layout, whose root is a LinearLayoutCompat holding five pairs of
 * a CheckBox and a LinearLayout, one pair per sort choice. inflate hands the inflated root to
 * bind, which finds all ten views by id, alternating check and row, and builds the binding once
 * every one is present. The constructor is public, so an instance can also be built from views the
 * caller already holds, and in that case bind's null checks are not applied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.BindingHolder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_sort_bottom layout.
 */
public final class FragmentSortBottomBinding implements ViewBinding, BindingHolder {
  /**
   * The root is typed LinearLayoutCompat, so getRoot returns that type and the cast in bind needs
   * the layout root to be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkAz;

  @NonNull
  public final LinearLayout linearAz;

  @NonNull
  public final CheckBox checkBookmarked;

  @NonNull
  public final LinearLayout linearBookmarked;

  @NonNull
  public final CheckBox checkDueDate;

  @NonNull
  public final LinearLayout linearDueDate;

  @NonNull
  public final CheckBox checkRecent;

  /**
   * This row pairs with checkRecent, but its id is linear_most_recent while the checkbox id is
   * check_recent, so the two ids do not share a suffix as the other pairs do.
   */
  @NonNull
  public final LinearLayout linearMostRecent;

  @NonNull
  public final CheckBox checkZa;

  @NonNull
  public final LinearLayout linearZa;

  public FragmentSortBottomBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox checkAz,
      @NonNull LinearLayout linearAz, @NonNull CheckBox checkBookmarked,
      @NonNull LinearLayout linearBookmarked, @NonNull CheckBox checkDueDate,
      @NonNull LinearLayout linearDueDate, @NonNull CheckBox checkRecent,
      @NonNull LinearLayout linearMostRecent, @NonNull CheckBox checkZa,
      @NonNull LinearLayout linearZa) {
    this.rootView = rootView;
    this.checkAz = checkAz;
    this.linearAz = linearAz;
    this.checkBookmarked = checkBookmarked;
    this.linearBookmarked = linearBookmarked;
    this.checkDueDate = checkDueDate;
    this.linearDueDate = linearDueDate;
    this.checkRecent = checkRecent;
    this.linearMostRecent = linearMostRecent;
    this.checkZa = checkZa;
    this.linearZa = linearZa;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only provides layout parameters; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sort_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBottomBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups go check then row for az, bookmarked, due date, recent and za, and the first one
    // missing ends the block with id set to it. Example: without check_due_date, four lookups
    // succeed, the fifth breaks, and the message names check_due_date.
    missingId: {
      id = R.id.check_az;
      CheckBox checkAz = ViewBindings.findChildViewById(rootView, id);
      if (checkAz == null) {
        break missingId;
      }

      id = R.id.linear_az;
      LinearLayout linearAz = ViewBindings.findChildViewById(rootView, id);
      if (linearAz == null) {
        break missingId;
      }

      id = R.id.check_bookmarked;
      CheckBox checkBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (checkBookmarked == null) {
        break missingId;
      }

      id = R.id.linear_bookmarked;
      LinearLayout linearBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (linearBookmarked == null) {
        break missingId;
      }

      id = R.id.check_due_date;
      CheckBox checkDueDate = ViewBindings.findChildViewById(rootView, id);
      if (checkDueDate == null) {
        break missingId;
      }

      id = R.id.linear_due_date;
      LinearLayout linearDueDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDueDate == null) {
        break missingId;
      }

      id = R.id.check_recent;
      CheckBox checkRecent = ViewBindings.findChildViewById(rootView, id);
      if (checkRecent == null) {
        break missingId;
      }

      id = R.id.linear_most_recent;
      LinearLayout linearMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (linearMostRecent == null) {
        break missingId;
      }

      id = R.id.check_za;
      CheckBox checkZa = ViewBindings.findChildViewById(rootView, id);
      if (checkZa == null) {
        break missingId;
      }

      id = R.id.linear_za;
      LinearLayout linearZa = ViewBindings.findChildViewById(rootView, id);
      if (linearZa == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat or a subclass makes this cast throw
      // ClassCastException.
      return new FragmentSortBottomBinding((LinearLayoutCompat) rootView, checkAz, linearAz,
          checkBookmarked, linearBookmarked, checkDueDate, linearDueDate, checkRecent,
          linearMostRecent, checkZa, linearZa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
