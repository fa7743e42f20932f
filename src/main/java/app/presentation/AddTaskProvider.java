/*
 * Packs several small AddTaskActivity callbacks into one Function0, chosen by the kind fixed at
 * construction. invoke returns the activity or its application, inflates or wraps a binding,
 * builds an adapter or popup menu, or runs an action and returns Unit. Kinds 2 and 3 both
 * re-enable app-open ads and close the screen, and kind 3 logs an analytics event first.
 */
package app.presentation;

import android.text.format.DateFormat;
import android.view.LayoutInflater;

import app.editor.listeners.PopupController;
import app.ui.binding.AddTaskBinding2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu;

import ads.AppOpenController;

public final class AddTaskProvider implements kotlin.jvm.functions.Function0<Object> {
    
    public final int kind;
    public final AddTaskActivity activity;
    
    public AddTaskProvider(AddTaskActivity activity,
                           int kind){
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind){
            case 0:
                return activity;
            case 1:
                // The cast throws ClassCastException if the application context is not a MainApp.
                return (MainApp)activity.getApplicationContext();
            case 2:
                // App-open ads are turned back on before the screen closes.
                AppOpenController.Companion.setAdsEnabled(true);
                activity.closeScreen();
                return unit;
            case 3:
                AppExtensionsKt.logFirebaseEvent("add_task_int_dismissed","add_task_int_dismissed");
                AppOpenController.Companion.setAdsEnabled(true);
                activity.closeScreen();
                return unit;
            case 4:
                // Inflates a new binding with no parent each time this kind runs.
                return AddTaskBinding2.inflate(LayoutInflater.from(activity));
            case 5:
                // Reads the category list binding that kind 4 inflates lazily (bookmarkProvider).
                return new PopupController((AddTaskBinding2) activity.getBookmarkProvider());
            case 6:
                // Copies the system 12/24-hour setting onto the activity each time this kind runs.
                activity.set24HourFormat(DateFormat.is24HourFormat(activity));
                return unit;
            case 7:
                return new AddTaskCategoryListAdapter(activity);
            // Any kind outside 0 to 7, negatives included, ends here.
            default:
                return new PriorityPopUpMenu(activity);
        }
    }
}
