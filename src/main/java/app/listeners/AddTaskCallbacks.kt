/*
 * Routes many add-task screen events through one function object: the integer mode picks the
 * branch and decides what type the untyped argument is cast to. Each branch reads or writes state
 * held by AddTaskActivity. Ad failures and the close cross end in closeScreen or
 * showInterstitialAd. Focus events clear a text field and dismiss both popup menus. A category
 * list sets the chosen category and its adapter position. Picked images or URIs are appended to
 * imagesToSave and pushed to imageAdapter. The argument passed in must match the mode, because a
 * wrong pairing fails at the cast.
 */
package app.listeners

import ads.AppOpenController
import android.net.Uri
import android.os.Build
import android.view.View
import app.main.PermissionHelper
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdError
import com.google.android.material.textfield.TextInputEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import androidx.activity.OnBackPressedCallback
import java.util.Random

/**
 * Modes 0 to 10 each select their own branch; any other value treats the argument as an
 * OnBackPressedCallback.
 */
class AddTaskCallbacks(private val activity: AddTaskActivity, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                item as AdError
                // Mode 0 handles an ad that failed to load; the failure is recorded on
                // AppOpenController's shared flag before the screen closes.
                logFirebaseEvent("add_task_int_failed", "add_task_int_failed")
                AppOpenController.isInterstitialFailed = true
                activity.closeScreen()
            }

            1 -> {
                item as View
                logFirebaseEvent("task_scr_image_click", "task_scr_image_click")
                val permissionPending = PermissionHelper.permissionSettingsPending
                // On API 34 and above the permission launcher runs first; on older versions the
                // gallery opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    activity.permissionLauncher.requestPermissions()
                else activity.galleryLauncher.openGallery()

            }

            2 -> {
                item as View
                logFirebaseEvent("crt_task_scr_cross_clicked", "crt_task_scr_cross_clicked")
                // The cross goes through showInterstitialAd here, while mode 4 calls closeScreen
                // directly.
                activity.showInterstitialAd()
            }

            3 -> {
                // Mode 3 keeps the activity's keyboard flag current; PriorityClickListener reads
                // this flag to choose the row that anchors the priority popup.
                activity.isKeyboardShown = item as Boolean
            }

            4 -> {
                item as View
                activity.closeScreen()
            }

            5 -> {
                item as TextInputEditText
                item.clearFocus()
                // Both popup menus are dismissed whenever a title field is cleared of focus
                // through modes 5 or 6.
                activity.popupMenu.value.dismiss()
                activity.priorityPopUpMenu.value.popupMenu.dismiss()

            }

            6 -> {
                item as TextInputEditText
                item.clearFocus()
                activity.popupMenu.value.dismiss()
                activity.priorityPopUpMenu.value.popupMenu.dismiss()
                // isFocusPending is used once: it is reset before requestFocus, so the next mode 6
                // event only clears focus.
                if (activity.isFocusPending) {
                    activity.isFocusPending = false
                    item.requestFocus()
                }

            }

            7 -> {
                // An empty list returns early and leaves subTaskList and the current category as
                // they were.
                val items = item as List<Any?>?
                if (items!!.isEmpty()) return

                activity.subTaskList = (items as List<CategoryTableEntity>).toMutableList()
                // When the screen comes from a category, the entry whose categoryName matches is
                // chosen and must exist; otherwise the first entry is chosen. For example, with
                // [Work, Home] and categoryName Home, Home at index 1 is selected.
                val selectedSubTask = if (activity.isFromCategory)
                    activity.subTaskList.find { it.categoryName == activity.categoryName }!!
                else
                    items.first() as CategoryTableEntity
                // subTaskList keeps the incoming order, so this index matches the entry's place in
                // the list the adapter was given.
                activity.categoryAdapter.value.selectedPosition =
                    activity.subTaskList.indexOf(selectedSubTask)
                activity.setCategory(
                    selectedSubTask
                )
            }

            8->{
                val is12Format = item as Boolean
                // The argument is true for 12-hour format, so is24HourFormat stores its negation.
                activity.is24HourFormat = !is12Format
            }

            9->{
                // Mode 9 appends an already-built list of Images; a null list skips everything
                // except the two log lines.
                val imagesPath = item as ArrayList<Images>?

                if (imagesPath != null) {
                    // If imagesToSave is null nothing is added or shown in the adapter, but the
                    // image section can still be made visible below.
                    activity.imagesToSave?.addAll(imagesPath)

                    activity.imagesToSave?.let { images ->

                        if (images.isNotEmpty()){
                            activity.imageAdapter.setImages(images)

                        }

                    }
                    // The section is shown only when hidden, so repeated picks do not call
                    // showImageSection again.
                    if (!activity.isImageSectionVisible)
                        activity.showImageSection()
                }
                logMessage("IMAGE_PATH: ${activity.imagesToSave}")
                logMessage("IMAGE_PATH: ${activity.imagesToSave?.size}")
            }

            10->{
                // Mode 10 takes the picker's URIs; a null or empty list only logs and changes
                // nothing.
                val uris = item as List<Uri>?
                if (uris.isNullOrEmpty()) {
                    logMessage("No media selected")
                    return
                }

                logMessage("Selected URI: $uris")
                logMessage("Selected URI Size: ${uris.size}")

                // Each URI is copied through c_2.copyImageUri, and the result is stored as a new
                // Images entry with a random Long id and false as its third field.
                uris.forEach { uri ->
                    val path = c_2.copyImageUri(activity, uri)
                    logMessage("Selected: $path")
                    activity.imagesToSave?.add(
                        Images(
                            Random().nextLong(),
                            path.toString(),
                            false
                        )
                    )
                }

                // The adapter is refreshed once after every URI has been added, not once per URI.
                activity.imagesToSave?.let { images ->
                    if (images.isNotEmpty())
                        activity.imageAdapter.setImages(activity.imagesToSave!!)
                }

            }
            else->{
                // Any mode outside 0 to 10 handles a back press the same way mode 2 handles the
                // cross.
                val callback = item as OnBackPressedCallback
                logMessage("onBackPressedDispatcher")
                activity.showInterstitialAd()
            }
        }
    }
}
