/*
 * Static helpers that read typed extras from Intents and Bundles through the class-checked
 * getParcelableExtra, getParcelable, getParcelableArrayList and getSerializable overloads. Each
 * one reads a fixed key, except getCategory, which takes its key from the caller. These overloads
 * exist only from API 33, so callers must run on that level or higher. An absent key or a value of
 * another class yields null.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseModel;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity;

import java.io.Serializable;
import java.util.ArrayList;


public abstract class IntentExtras {
    /**
     * The WIDGET_TASK_VIEW key is read here as a single TaskTableEntity and by getWidgetTaskViews
     * as a list of TaskFullData, so the caller must know which form the sender stored.
     */
    public static Object getWidgetTask(Intent intent) {
        return intent.getParcelableExtra("WIDGET_TASK_VIEW", TaskTableEntity.class);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getCategoryExtra(Intent intent) {
        return intent.getParcelableExtra("Category", CategoryTableEntity.class);
    }

    /**
     * Unchecked cast: a non-null object that is not an OnBackInvokedCallback throws
     * ClassCastException, while null passes through as null.
     */
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getLockType(Bundle bundle) {
        return bundle.getSerializable("LOCK_TYPE", LockType.class);
    }

    public static Object getTaskTableEntity(Intent intent) {
        return intent.getParcelableExtra("taskTableEntity", TaskTableEntity.class);
    }

    public static Object getTaskData(Bundle bundle) {
        return bundle.getParcelable("ARG_TASK_DATA", TaskFullData.class);
    }

    /**
     * The key comes from the caller, so this one helper serves any Bundle entry that holds a
     * CategoryTableEntity.
     */
    public static Object getCategory(Bundle bundle, String str) {
        return bundle.getParcelable(str, CategoryTableEntity.class);
    }

    /**
     * Returns a raw ArrayList whose elements are TaskFullData, or null when the extra is absent.
     */
    public static ArrayList getWidgetTaskViews(Intent intent) {
        return intent.getParcelableArrayListExtra("WIDGET_TASK_VIEW", TaskFullData.class);
    }

    public static ArrayList getShowcases(Bundle bundle) {
        return bundle.getParcelableArrayList("EXTRAS_SHOWCASES", ShowcaseModel.class);
    }

    public static Object getRepeatDays(Intent intent) {
        return intent.getParcelableExtra("repeatSelectDaysAdd", TaskRepeat.class);
    }

    public static ArrayList<TaskAttachment> getTaskAttachments(Intent intent) {
        return intent.getParcelableArrayListExtra("TASK_ATTACHMENT_LIST", TaskAttachment.class);
    }

    public static Object getTaskReminder(Intent intent) {
        return intent.getParcelableExtra("taskReminder", TaskReminder.class);
    }

    public static Object getTaskInfo(Intent intent) {
        return intent.getParcelableExtra("task_info", TaskTableEntity.class);
    }
}
