/*
 * Binds a reminder_type tree holding two option rows, each made of a LinearLayoutCompat, an image
 * and a text. bind puts the views found at none_layout, none_image and none_type_text into the
 * Alarm fields. It then puts notification_layout, notification_image and notification_text into
 * the Notification fields. The constructor also exposes the alarm row as secondOption and the
 * notification row as firstOption. Any missing id stops bind with a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the reminder_type layout.
 */
public final class ReminderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat reminderTypeBgAlarm;

  /**
   * Same object as reminderTypeBgAlarm; it is assigned in the constructor and has no lookup of its
   * own.
   */
  @NonNull
  public final LinearLayoutCompat secondOption;

  @NonNull
  public final AppCompatImageView reminderTypeImageAlarm;

  @NonNull
  public final MaterialTextView reminderTypeTextAlarm;

  @NonNull
  public final LinearLayoutCompat reminderTypeBgNotification;

  /**
   * Same object as reminderTypeBgNotification.
   */
  @NonNull
  public final LinearLayoutCompat firstOption;

  @NonNull
  public final AppCompatImageView reminderTypeImageNotification;

  @NonNull
  public final MaterialTextView reminderTypeTextNotification;

  /**
   * Public, so a binding can be built without bind. The two Option fields are derived from the row
   * layouts, and the arguments are not null-checked here.
   */
  public ReminderTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat reminderTypeBgAlarm,
      @NonNull AppCompatImageView reminderTypeImageAlarm,
      @NonNull MaterialTextView reminderTypeTextAlarm,
      @NonNull LinearLayoutCompat reminderTypeBgNotification,
      @NonNull AppCompatImageView reminderTypeImageNotification,
      @NonNull MaterialTextView reminderTypeTextNotification) {
    this.rootView = rootView;
    this.reminderTypeBgAlarm = reminderTypeBgAlarm;
    // Reads the final field assigned just above, so this line has to follow it. The firstOption
    // assignment below has the same requirement.
    this.secondOption = this.reminderTypeBgAlarm;
    this.reminderTypeImageAlarm = reminderTypeImageAlarm;
    this.reminderTypeTextAlarm = reminderTypeTextAlarm;
    this.reminderTypeBgNotification = reminderTypeBgNotification;
    this.firstOption = this.reminderTypeBgNotification;
    this.reminderTypeImageNotification = reminderTypeImageNotification;
    this.reminderTypeTextNotification = reminderTypeTextNotification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderTypeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the view that was not found. For example, if none_layout
    // and none_image exist but none_type_text does not, the message names none_type_text.
    missingId: {
      id = R.id.none_layout;
      LinearLayoutCompat reminderTypeBgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeBgAlarm == null) {
        break missingId;
      }

      id = R.id.none_image;
      AppCompatImageView reminderTypeImageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeImageAlarm == null) {
        break missingId;
      }

      id = R.id.none_type_text;
      MaterialTextView reminderTypeTextAlarm = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeTextAlarm == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayoutCompat reminderTypeBgNotification = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeBgNotification == null) {
        break missingId;
      }

      id = R.id.notification_image;
      AppCompatImageView reminderTypeImageNotification = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeImageNotification == null) {
        break missingId;
      }

      id = R.id.notification_text;
      MaterialTextView reminderTypeTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeTextNotification == null) {
        break missingId;
      }

      // Three of these arguments are LinearLayoutCompat or AppCompatImageView pairs of the same
      // type. Swapping a pair still compiles, so keep the constructor's parameter order.
      return new ReminderTypeBinding((LinearLayoutCompat) rootView, reminderTypeBgAlarm,
          reminderTypeImageAlarm, reminderTypeTextAlarm, reminderTypeBgNotification,
          reminderTypeImageNotification, reminderTypeTextNotification);
    }
    // Reached only through a break; it reports the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
