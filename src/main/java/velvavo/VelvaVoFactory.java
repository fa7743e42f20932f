/*
 * Produces objects on demand for AddTaskFromWidgetActivity as a Kotlin Function0, with kind
 * choosing what invoke() returns. Kind 0 records on the activity whether the device uses 24-hour
 * time and returns Unit, 1 builds a PopupController over the activity's lazyHeader binding, 2
 * inflates fragment_add_task and binds its views into an AddTaskBinding, 3 inflates an
 * AddTaskBinding2, 4 creates an AddTaskCategoryListAdapter and any other value creates a
 * PriorityPopUpMenu. Each call builds a fresh object, and nothing is stored here besides kind and
 * the activity. Kind 1 reads lazyHeader, so calling it resolves that holder's value as a side
 * effect.
 */
package velvavo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity;
import app.editor.listeners.PopupController;
import app.helpers.AppHelpers;
import app.ui.binding.AddTaskBinding;
import app.ui.binding.AddTaskBinding2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VelvaVoFactory implements Function0<Object> {
    /**
     * Selects the product of invoke(); values above 4, and negative ones, fall through to the
     * PriorityPopUpMenu branch.
     */
    public final int kind;
    public final AddTaskFromWidgetActivity activity;

    public VelvaVoFactory(AddTaskFromWidgetActivity addTaskFromWidgetActivity, int i) {
        this.kind = i;
        this.activity = addTaskFromWidgetActivity;
    }

    /**
     * Returns Object because the kinds produce unrelated types; callers cast the result to the
     * type their kind yields.
     */
    @Override
    public final Object invoke() {
        AddTaskFromWidgetActivity addTaskFromWidgetActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean z = AddTaskFromWidgetActivity.lockClosed;
                // DateFormat.is24HourFormat reads the device's time-format setting through the
                // activity as Context, and every call overwrites the field, so invoking again
                // picks up a changed setting.
                addTaskFromWidgetActivity.is24HourFormat = android.text.format.DateFormat.is24HourFormat(addTaskFromWidgetActivity);
                return Unit.INSTANCE;
            case 1:
                // getValue() on lazyHeader yields an AddTaskBinding2, which the PopupController is
                // built around; a header of another type would fail the cast.
                return new PopupController((AddTaskBinding2) addTaskFromWidgetActivity.lazyHeader.getValue());
            case 2:
                boolean z2 = AddTaskFromWidgetActivity.lockClosed;
                // Inflating with a null root and attachToRoot false returns the layout's own root
                // view, unparented, which is later cast to ConstraintLayout for the binding.
                View inflate = addTaskFromWidgetActivity.getLayoutInflater().inflate(R.layout.fragment_add_task, null, false);
                // i always holds the ID of the lookup in progress, set before each search, so when
                // a search returns null the chain falls out with i naming that view. Example: if
                // ivCategoryIcon is absent, i is R.id.ivCategoryIcon and the exception below
                // reports its resource name.
                int i = R.id.descriptionInput;
                // Each lookup searches the inflated tree through AppHelpers.findViewByIdRecursive
                // and casts to the type AddTaskBinding expects; a view of the wrong class throws
                // ClassCastException instead of the missing-view error.
                CustomEditText customEditText = (CustomEditText) AppHelpers.findViewByIdRecursive(inflate, R.id.descriptionInput);
                if (customEditText != null) {
                    i = R.id.dialogClose;
                    ImageView imageView = (ImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.dialogClose);
                    if (imageView != null) {
                        i = R.id.header;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppHelpers.findViewByIdRecursive(inflate, R.id.header);
                        if (linearLayoutCompat != null) {
                            i = R.id.inputContainer;
                            // inputContainer is cast to CustomEditText, the same type as
                            // descriptionInput, and is passed to the binding right after the
                            // header.
                            CustomEditText customEditText2 = (CustomEditText) AppHelpers.findViewByIdRecursive(inflate, R.id.inputContainer);
                            if (customEditText2 != null) {
                                i = R.id.ivCategoryIcon;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.ivCategoryIcon);
                                if (appCompatImageView != null) {
                                    i = R.id.ivCategoryLineDivider;
                                    // Dividers are kept as plain View, since the binding only
                                    // needs them as views.
                                    View findViewByIdRecursive = AppHelpers.findViewByIdRecursive(inflate, R.id.ivCategoryLineDivider);
                                    if (findViewByIdRecursive != null) {
                                        i = R.id.ivNotesIcon;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.ivNotesIcon);
                                        if (appCompatImageView2 != null) {
                                            i = R.id.layContent;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) AppHelpers.findViewByIdRecursive(inflate, R.id.layContent);
                                            if (constraintLayout != null) {
                                                i = R.id.lblCategoryText;
                                                MaterialTextView materialTextView = (MaterialTextView) AppHelpers.findViewByIdRecursive(inflate, R.id.lblCategoryText);
                                                if (materialTextView != null) {
                                                    i = R.id.priorityIcon;
                                                    // priorityIcon is cast to plain ImageView, unlike
                                                    // the category, notes and reminder icons, which are
                                                    // AppCompatImageView.
                                                    ImageView imageView2 = (ImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.priorityIcon);
                                                    if (imageView2 != null) {
                                                        i = R.id.reminderIcon;
                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.reminderIcon);
                                                        if (appCompatImageView3 != null) {
                                                            i = R.id.reminderLayout;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) AppHelpers.findViewByIdRecursive(inflate, R.id.reminderLayout);
                                                            if (constraintLayout2 != null) {
                                                                i = R.id.taskDueDateIcon;
                                                                // The due-date icon and the two close buttons that
                                                                // follow are plain ImageView as well.
                                                                ImageView imageView3 = (ImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.taskDueDateIcon);
                                                                if (imageView3 != null) {
                                                                    i = R.id.taskDueDateLineDivider;
                                                                    View findViewByIdRecursive2 = AppHelpers.findViewByIdRecursive(inflate, R.id.taskDueDateLineDivider);
                                                                    if (findViewByIdRecursive2 != null) {
                                                                        i = R.id.tvReminderText;
                                                                        MaterialTextView materialTextView2 = (MaterialTextView) AppHelpers.findViewByIdRecursive(inflate, R.id.tvReminderText);
                                                                        if (materialTextView2 != null) {
                                                                            i = R.id.vwDueDateClose;
                                                                            ImageView imageView4 = (ImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.vwDueDateClose);
                                                                            if (imageView4 != null) {
                                                                                i = R.id.vwLineDividerFifth;
                                                                                View findViewByIdRecursive3 = AppHelpers.findViewByIdRecursive(inflate, R.id.vwLineDividerFifth);
                                                                                if (findViewByIdRecursive3 != null) {
                                                                                    i = R.id.vwReminderLayout;
                                                                                    LinearLayout linearLayout = (LinearLayout) AppHelpers.findViewByIdRecursive(inflate, R.id.vwReminderLayout);
                                                                                    if (linearLayout != null) {
                                                                                        i = R.id.vwReminderLayoutInternal;
                                                                                        // vwReminderLayoutInternal must be a
                                                                                        // LinearLayoutCompat, while the two reminder layouts
                                                                                        // on either side are plain LinearLayout.
                                                                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) AppHelpers.findViewByIdRecursive(inflate, R.id.vwReminderLayoutInternal);
                                                                                        if (linearLayoutCompat2 != null) {
                                                                                            i = R.id.vwReminderTopLayout;
                                                                                            LinearLayout linearLayout2 = (LinearLayout) AppHelpers.findViewByIdRecursive(inflate, R.id.vwReminderTopLayout);
                                                                                            if (linearLayout2 != null) {
                                                                                                i = R.id.vwRepeatClose;
                                                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.vwRepeatClose);
                                                                                                if (appCompatImageView4 != null) {
                                                                                                    i = R.id.vwRepeatDividerLine;
                                                                                                    View findViewByIdRecursive4 = AppHelpers.findViewByIdRecursive(inflate, R.id.vwRepeatDividerLine);
                                                                                                    if (findViewByIdRecursive4 != null) {
                                                                                                        i = R.id.vwRepeatImageView;
                                                                                                        View findViewByIdRecursive5 = AppHelpers.findViewByIdRecursive(inflate, R.id.vwRepeatImageView);
                                                                                                        if (findViewByIdRecursive5 != null) {
                                                                                                            i = R.id.vwTaskDueDateClose;
                                                                                                            ImageView imageView5 = (ImageView) AppHelpers.findViewByIdRecursive(inflate, R.id.vwTaskDueDateClose);
                                                                                                            if (imageView5 != null) {
                                                                                                                i = R.id.vwToolbarTitle;
                                                                                                                if (((TextView) AppHelpers.findViewByIdRecursive(inflate, R.id.vwToolbarTitle)) != null) {
                                                                                                                    // Reached only when every lookup succeeded; the 21
                                                                                                                    // arguments, the root first, must stay in the order
                                                                                                                    // of AddTaskBinding's constructor, because several
                                                                                                                    // share a type and a swap would still compile.
                                                                                                                    return new AddTaskBinding((ConstraintLayout) inflate, customEditText, imageView, linearLayoutCompat, customEditText2, appCompatImageView, findViewByIdRecursive, constraintLayout, materialTextView, imageView2, appCompatImageView3, imageView3, findViewByIdRecursive2, materialTextView2, imageView4, findViewByIdRecursive3, linearLayoutCompat2, appCompatImageView4, findViewByIdRecursive4, findViewByIdRecursive5, imageView5);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null lookup lands here; getResourceName turns the int ID into its
                // package:type/name form, so the message names the missing view rather than a raw
                // number.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 3:
                boolean z3 = AddTaskFromWidgetActivity.lockClosed;
                // Uses an inflater built from the activity's context, and the layout and view
                // lookups happen inside AddTaskBinding2.inflate.
                return AddTaskBinding2.inflate(LayoutInflater.from(addTaskFromWidgetActivity));
            case 4:
                boolean z4 = AddTaskFromWidgetActivity.lockClosed;
                // The activity is passed in as the adapter's host.
                return new AddTaskCategoryListAdapter(addTaskFromWidgetActivity);
            default:
                boolean z5 = AddTaskFromWidgetActivity.lockClosed;
                // Default branch: every kind not matched above, including negative values, builds
                // the priority menu for the activity.
                return new PriorityPopUpMenu(addTaskFromWidgetActivity);
        }
    }
}
