package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.InputType
import android.text.format.DateFormat
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Logging, analytics, dialog and navigation shortcuts used by the home popup actions.
 */
object AppUtils {
    fun log(message: String) = logMessage(message)

    fun logDebug(message: String) = logMessage(message)

    fun logEvent(eventName: String, parameter: String?) = logFirebaseEvent(eventName, parameter)

    fun showDialogFragment(host: Fragment, dialog: DialogFragment, tag: String) =
        com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDialogFragment(host, dialog, tag)

    fun isOnDestination(fragment: Fragment, destinationId: Int): Boolean =
        fragment.isDestinationCurrent(destinationId)

    fun navigateTo(fragment: Fragment, destinationId: Int) = fragment.navigateTo(destinationId)

    fun getThemeColor(colorResId: Int, context: Context): Int = ContextCompat.getColor(context, colorResId)

    fun hide(view: View) = view.makeGone()
}

/**
 * Shows dialog on host's child fragment manager while host can still commit.
 */
fun showDialogFragment(host: Fragment, dialog: DialogFragment, tag: String) {
    if (!host.isStateSaved && host.isAdded && !dialog.isAdded) {
        dialog.show(host.childFragmentManager, tag)
    } else {
        logMessage("showFragment: State saved, cannot show dialog")
    }
}

/**
 * Asks for confirmation; action runs after the delete button closes the dialog.
 */
fun Fragment.showDeleteDialogFragment(title: String, description: String, buttonText: String, action: () -> Any?) {
    deleteDialog(title, description, buttonText) { action() }
}

@JvmName("showDeleteDialogFragmentFor")
fun showDeleteDialogFragment(fragment: Fragment, title: String, description: String, buttonText: String, action: () -> Any?) {
    fragment.showDeleteDialogFragment(title, description, buttonText, action)
}

fun AppCompatActivity.showDeleteDialog(title: String, description: String, positiveText: String, onPositiveClick: () -> Any?) {
    deleteDialog(title, description, positiveText) { onPositiveClick() }
}

@JvmName("showDeleteDialogFor")
fun showDeleteDialog(activity: AppCompatActivity, title: String, description: String, positiveText: String, onPositiveClick: () -> Any?) {
    activity.showDeleteDialog(title, description, positiveText, onPositiveClick)
}

fun setStatusBarColor2(activity: AppCompatActivity, colorResId: Int) = updateStatusBarColor2(activity, colorResId)

fun Activity.setStatusBarColor(colorResId: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorResId)
}

/**
 * Runs action after delayMillis unless the fragment is destroyed first.
 */
fun Fragment.runWithDelay(delayMillis: Long, action: () -> Any?) {
    lifecycleScope.launch {
        delay(delayMillis)
        action()
    }
}

fun ViewModel.launchIoBlock(block: suspend CoroutineScope.() -> Unit) = dispatcherIOBlock(block)

/**
 * A multi-line text field whose keyboard shows a Done key instead of a new line.
 */
fun EditText.setupEditText() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
}

fun setEditTextFocusable(editText: EditText) {
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
}

/**
 * Shows the bookmark state on its icon. The text fields keep their content and style.
 */
@Suppress("UNUSED_PARAMETER")
fun updateBookmarkView(icon: ImageView, isBookmarked: Boolean, title: View, container: View, description: View) {
    MainBaseBottomSheetFragment.setCheckedIcon(icon, isBookmarked)
}

fun setTextAndClearStyle2(icon: ImageView, isBookmarked: Boolean, title: View, button: View, description: View) =
    updateBookmarkView(icon, isBookmarked, title, button, description)

/**
 * Shows dialog unless the activity's state is already saved.
 */
fun FragmentActivity.addFragment(dialog: DialogFragment, tag: String) {
    if (!supportFragmentManager.isStateSaved) {
        dialog.show(supportFragmentManager, tag)
    }
}

/** The set-up screen's back button. */
fun handleLockTypeClick(fragment: AppLockTypeFragment) {
    fragment.findNavController().navigateUp()
}

/**
 * Picks a date, then a time, starting from current (from now when current has no date, as the
 * due-date sheet does). Cancelling the time keeps only the date.
 */
fun Context.showDateTimePicker(current: DateTimeSelect, onSelected: (DateTimeSelect) -> Unit) {
    val calendar = Calendar.getInstance().apply { if (current.isDateSelected) time = current.date }
    DatePickerDialog(this, { _, year, month, day ->
        calendar.set(year, month, day)
        var timeChosen = false
        val timeDialog = TimePickerDialog(this, { _, hour, minute ->
            timeChosen = true
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            onSelected(DateTimeSelect().apply {
                date = calendar.time
                isDateSelected = true
                isTimeSelected = true
            })
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this))
        timeDialog.setOnDismissListener {
            if (!timeChosen) {
                onSelected(DateTimeSelect().apply {
                    date = calendar.time
                    isDateSelected = true
                    isTimeSelected = false
                })
            }
        }
        timeDialog.show()
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * Closes the add-task screen once the task is stored, reporting success to the caller.
 */
fun com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity.finishAddTask() {
    setResult(Activity.RESULT_OK)
    closeScreen()
}
