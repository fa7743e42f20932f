/*
 * One TextWatcher class whose kind code picks one of four after-text behaviours, with target and
 * holder cast to the types that branch expects. Kind 0 enables the security-question confirm
 * button only for non-blank input. Kind 1 turns a trailing comma into a completed entry. Kind 2
 * and higher copy the text into a SubTask and pass it to an adapter callback. Building one with
 * objects of the wrong types for its kind fails with ClassCastException on the first edit.
 */
package app.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks.TextUtils2;
import app.editor.listeners.EditTaskCallback;
import app.listeners.SubTaskAdapter;
import app.ui.binding.FragmentLockerSecurityQuestionBinding;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockerSecurityQuestionFragment;

import java.util.NoSuchElementException;

public final class SubTaskTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    public final Object holder;

    public SubTaskTextWatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.holder = obj2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                FragmentLockerSecurityQuestionBinding fragmentLockerSecurityQuestionBinding = (FragmentLockerSecurityQuestionBinding) this.holder;
                LockerSecurityQuestionFragment lockerSecurityQuestionFragment = (LockerSecurityQuestionFragment) this.target;
                // In confirm mode the button state is left unchanged, whatever is typed.
                if (!lockerSecurityQuestionFragment.isConfirm()) {
                    // Whitespace-only text, such as three spaces, counts as empty: the button is
                    // disabled and the muted colour pair is applied.
                    if (String.valueOf(editable).length() == 0 || TextUtils2.isBlank(String.valueOf(editable))) {
                        fragmentLockerSecurityQuestionBinding.c.setEnabled(false);
                        lockerSecurityQuestionFragment.applyButtonColors(R.color.light_black_col, R.color.actual_task_davyColor);
                        break;
                    } else {
                        fragmentLockerSecurityQuestionBinding.c.setEnabled(true);
                        lockerSecurityQuestionFragment.applyButtonColors(R.color.textColorLight, R.color.actual_task_tintColor);
                        break;
                    }
                }
                break;
            case 1:
                // An empty non-null Editable hides the edit field, while a null Editable does
                // nothing.
                if (editable == null || editable.length() != 0) {
                    if (editable != null) {
                        if (editable.length() != 0) {
                            // A trailing comma completes the entry
                            if (editable.charAt(TextUtils2.lastIndex(editable)) == ',') {
                                // For input "milk," the callback receives "milk"; only the final
                                // comma is dropped, so "a,b," yields "a,b".
                                String string = editable.subSequence(0, editable.length() - 1).toString();
                                ((kotlin.jvm.functions.Function1) this.holder).invoke(string);
                                break;
                            }
                        } else {
                            throw new NoSuchElementException("Char sequence is empty.");
                        }
                    }
                } else {
                    AppExtensionsKt.makeGone((CustomEditText) this.target);
                    break;
                }
                break;
            case 2:
                SubTask subTask = (SubTask) this.target;
                // The SubTask's name is updated in place on every keystroke, before the callback
                // is notified.
                AppExtensionsKt.logMessage("SubTaskAdapter::doAfterTextChanged:  " + ((Object) editable));
                subTask.setSubTaskName(String.valueOf(editable));
                kotlin.jvm.functions.Function1 uiCallbackDispatcher = ((SubTaskAdapter) this.holder).getSubTaskDao();
                // With no dispatcher set, the change stays only in the in-memory SubTask.
                if (uiCallbackDispatcher != null) {
                    uiCallbackDispatcher.invoke(subTask);
                    break;
                }
                break;
            default:
                // Same flow as kind 2, but the holder is a SubTaskAdapter2Current and the update
                // goes to its EditTaskCallback.
                SubTask subTask2 = (SubTask) this.target;
                AppExtensionsKt.logMessage("SubTaskAdapter::doAfterTextChanged:  " + ((Object) editable));
                subTask2.setSubTaskName(String.valueOf(editable));
                EditTaskCallback editTaskCallback = ((SubTaskAdapter2Current) this.holder).getEditTaskCallback();
                if (editTaskCallback != null) {
                    editTaskCallback.invoke(subTask2);
                    break;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }
}
