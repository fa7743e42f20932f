/*
 * Binds a reminder_options tree made of six option rows. Each row is a LinearLayoutCompat with a
 * MaterialTextView, and every row except the custom one also has an AppCompatImageView. bind reads
 * the rows in a fixed order: custom, fifteen, five, none, one_hour and twenty. The constructor
 * stores each row under two public names, a reminderOptionLayout field and a numbered Option
 * field, so callers can use either. The constructor is public, so a binding can also be built from
 * views found some other way; only bind checks that every id is present.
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
 * Binding for the reminder_options layout.
 */
public final class ReminderOptionsBinding implements ViewBinding {
  /**
   * Set from bind's cast of the view it is given, so the root has to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat reminderOptionLayoutCustom;

  /**
   * Same object as reminderOptionLayoutCustom; it is assigned in the constructor, not looked up.
   */
  @NonNull
  public final LinearLayoutCompat fifthOption;

  /**
   * The custom row has a text view but no image field, unlike the other five rows.
   */
  @NonNull
  public final MaterialTextView reminderTextCustomOption;

  @NonNull
  public final LinearLayoutCompat reminderOptionLayoutFiver;

  /**
   * Same object as reminderOptionLayoutFiver.
   */
  @NonNull
  public final LinearLayoutCompat secondOption;

  @NonNull
  public final AppCompatImageView reminderOptionFiverImage;

  @NonNull
  public final MaterialTextView reminderTextFiverOption;

  @NonNull
  public final LinearLayoutCompat reminderOptionLayoutTwenty;

  /**
   * Same object as reminderOptionLayoutTwenty.
   */
  @NonNull
  public final LinearLayoutCompat firstOption;

  @NonNull
  public final AppCompatImageView reminderOptionTwentyImage;

  @NonNull
  public final MaterialTextView reminderTextTwentyOption;

  @NonNull
  public final LinearLayoutCompat reminderOptionLayoutNone;

  /**
   * Same object as reminderOptionLayoutNone.
   */
  @NonNull
  public final LinearLayoutCompat sixthOption;

  @NonNull
  public final AppCompatImageView reminderOptionNoneImage;

  @NonNull
  public final MaterialTextView reminderTextNoneOption;

  @NonNull
  public final LinearLayoutCompat reminderOptionLayoutDen;

  /**
   * Same object as reminderOptionLayoutDen.
   */
  @NonNull
  public final LinearLayoutCompat fourthOption;

  @NonNull
  public final AppCompatImageView reminderOptionDenImage;

  @NonNull
  public final MaterialTextView reminderTextDenOption;

  @NonNull
  public final LinearLayoutCompat reminderOptionLayoutTen;

  /**
   * Same object as reminderOptionLayoutTen.
   */
  @NonNull
  public final LinearLayoutCompat thirdOption;

  @NonNull
  public final AppCompatImageView reminderOptionTenImage;

  @NonNull
  public final MaterialTextView reminderTextTenOption;

  /**
   * Takes eighteen views; the six numbered Option fields are derived from the row layouts, not
   * passed in. Nothing here checks the arguments, so a caller that skips bind gets whatever views
   * it passes, nulls included.
   */
  public ReminderOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat reminderOptionLayoutCustom,
      @NonNull MaterialTextView reminderTextCustomOption,
      @NonNull LinearLayoutCompat reminderOptionLayoutFiver,
      @NonNull AppCompatImageView reminderOptionFiverImage,
      @NonNull MaterialTextView reminderTextFiverOption,
      @NonNull LinearLayoutCompat reminderOptionLayoutTwenty,
      @NonNull AppCompatImageView reminderOptionTwentyImage,
      @NonNull MaterialTextView reminderTextTwentyOption,
      @NonNull LinearLayoutCompat reminderOptionLayoutNone,
      @NonNull AppCompatImageView reminderOptionNoneImage,
      @NonNull MaterialTextView reminderTextNoneOption,
      @NonNull LinearLayoutCompat reminderOptionLayoutDen,
      @NonNull AppCompatImageView reminderOptionDenImage,
      @NonNull MaterialTextView reminderTextDenOption,
      @NonNull LinearLayoutCompat reminderOptionLayoutTen,
      @NonNull AppCompatImageView reminderOptionTenImage,
      @NonNull MaterialTextView reminderTextTenOption) {
    this.rootView = rootView;
    this.reminderOptionLayoutCustom = reminderOptionLayoutCustom;
    // Reads the final field assigned on the line above, so it must stay after that line. The same
    // holds for each of the numbered Option assignments below.
    this.fifthOption = this.reminderOptionLayoutCustom;
    this.reminderTextCustomOption = reminderTextCustomOption;
    this.reminderOptionLayoutFiver = reminderOptionLayoutFiver;
    this.secondOption = this.reminderOptionLayoutFiver;
    this.reminderOptionFiverImage = reminderOptionFiverImage;
    this.reminderTextFiverOption = reminderTextFiverOption;
    this.reminderOptionLayoutTwenty = reminderOptionLayoutTwenty;
    this.firstOption = this.reminderOptionLayoutTwenty;
    this.reminderOptionTwentyImage = reminderOptionTwentyImage;
    this.reminderTextTwentyOption = reminderTextTwentyOption;
    this.reminderOptionLayoutNone = reminderOptionLayoutNone;
    this.sixthOption = this.reminderOptionLayoutNone;
    this.reminderOptionNoneImage = reminderOptionNoneImage;
    this.reminderTextNoneOption = reminderTextNoneOption;
    this.reminderOptionLayoutDen = reminderOptionLayoutDen;
    this.fourthOption = this.reminderOptionLayoutDen;
    this.reminderOptionDenImage = reminderOptionDenImage;
    this.reminderTextDenOption = reminderTextDenOption;
    this.reminderOptionLayoutTen = reminderOptionLayoutTen;
    this.thirdOption = this.reminderOptionLayoutTen;
    this.reminderOptionTenImage = reminderOptionTenImage;
    this.reminderTextTenOption = reminderTextTenOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderOptionsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Every lookup that fails breaks out with id set to the view it was looking for. For example,
    // if custom_layout and custom_text are found but fifteen_layout is missing, the message names
    // fifteen_layout, and no later ids are searched.
    missingId: {
      id = R.id.custom_layout;
      // The result is cast to LinearLayoutCompat. A plain LinearLayout at this id is not a
      // LinearLayoutCompat, so it would throw ClassCastException here.
      LinearLayoutCompat reminderOptionLayoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayoutCustom == null) {
        break missingId;
      }

      id = R.id.custom_text;
      MaterialTextView reminderTextCustomOption = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextCustomOption == null) {
        break missingId;
      }

      id = R.id.fifteen_layout;
      LinearLayoutCompat reminderOptionLayoutFiver = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayoutFiver == null) {
        break missingId;
      }

      id = R.id.fifteen_image;
      AppCompatImageView reminderOptionFiverImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionFiverImage == null) {
        break missingId;
      }

      id = R.id.fifteen_text;
      MaterialTextView reminderTextFiverOption = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextFiverOption == null) {
        break missingId;
      }

      id = R.id.five_layout;
      LinearLayoutCompat reminderOptionLayoutTwenty = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayoutTwenty == null) {
        break missingId;
      }

      id = R.id.five_image;
      AppCompatImageView reminderOptionTwentyImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionTwentyImage == null) {
        break missingId;
      }

      id = R.id.five_text;
      MaterialTextView reminderTextTwentyOption = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextTwentyOption == null) {
        break missingId;
      }

      id = R.id.none_layout;
      LinearLayoutCompat reminderOptionLayoutNone = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayoutNone == null) {
        break missingId;
      }

      id = R.id.none_image;
      AppCompatImageView reminderOptionNoneImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionNoneImage == null) {
        break missingId;
      }

      id = R.id.none_text;
      MaterialTextView reminderTextNoneOption = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextNoneOption == null) {
        break missingId;
      }

      id = R.id.one_hour_layout;
      LinearLayoutCompat reminderOptionLayoutDen = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayoutDen == null) {
        break missingId;
      }

      id = R.id.one_hour_image;
      AppCompatImageView reminderOptionDenImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionDenImage == null) {
        break missingId;
      }

      id = R.id.one_hour_text;
      MaterialTextView reminderTextDenOption = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextDenOption == null) {
        break missingId;
      }

      id = R.id.twenty_layout;
      LinearLayoutCompat reminderOptionLayoutTen = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionLayoutTen == null) {
        break missingId;
      }

      id = R.id.twenty_image;
      AppCompatImageView reminderOptionTenImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptionTenImage == null) {
        break missingId;
      }

      id = R.id.twenty_text;
      MaterialTextView reminderTextTenOption = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextTenOption == null) {
        break missingId;
      }

      // The arguments repeat a layout, image and text pattern that follows the constructor's
      // parameter order. Swapping two arguments of the same type compiles without error and binds
      // the wrong views.
      return new ReminderOptionsBinding((LinearLayoutCompat) rootView, reminderOptionLayoutCustom,
          reminderTextCustomOption, reminderOptionLayoutFiver, reminderOptionFiverImage,
          reminderTextFiverOption, reminderOptionLayoutTwenty, reminderOptionTwentyImage,
          reminderTextTwentyOption, reminderOptionLayoutNone, reminderOptionNoneImage,
          reminderTextNoneOption, reminderOptionLayoutDen, reminderOptionDenImage,
          reminderTextDenOption, reminderOptionLayoutTen, reminderOptionTenImage,
          reminderTextTenOption);
    }
    // Only a break reaches this line. The full resource name of the failed id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
