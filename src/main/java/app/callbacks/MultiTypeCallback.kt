/*
 * Dispatches two-argument callbacks from several screens through a single Function2, where the
 * integer kind picks the branch and target is cast to the screen, fragment or binding that branch
 * works on. The two arguments carry the payload, for example a task, an image and its index, a
 * formatted date, or an ad map with its id. Some branches only cast the second argument and then
 * discard it. Kinds 8 and the fallback both look up an ad by id in a map and hand it to the ads
 * module.
 */
package app.callbacks

import android.util.Log
import com.example.ads_module.data.BannerAdInfo
import com.example.ads_module.data.NativeAdInfo
import com.example.ads_module.displayBannerAd
import com.example.ads_module.enums.NativeAdType
import com.example.ads_module.populateNativeAdView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.BottomSheetImageFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageSelectionFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import velvavo.AddWidgetTaskCallback
import velvavo.ImageDeleteAction
import app.editor.listeners.EditTaskCallback
import app.ui.binding.ActivityLanguageScreenBinding
import app.ui.binding.AdContainerBinding
import app.ui.binding.DueDateBinding

/**
 * Two-argument callback shared by several screens; [kind] selects the behaviour and
 * [target] is the object it works on.
 */
class MultiTypeCallback(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Any kind outside 1..8 falls into the language-screen branch. Each branch casts target, p1
     * and p2 without checks, so a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // The when is used as the return value, so every branch ends with Unit to match the
        // Function2 return type.
        return when (kind) {
            1 -> {
                val callback = target as AddWidgetTaskCallback
                val task = p1 as TaskReminder
                // The flag is cast only to check its type and is then ignored, so a non-Boolean p2
                // still throws before the task is forwarded.
                p2 as Boolean
                callback.invoke(task)
                Unit
            }
            2 -> {
                val callback = target as EditTaskCallback
                val task = p1 as TaskReminder
                p2 as Boolean
                callback.invoke(task)
                Unit
            }
            // Asks for confirmation before deleting the picked image
            3 -> {
                val activity = target as AddTaskActivity
                val item = p1 as Images
                val index = p2 as Int
                val title = activity.getString(R.string.delete_photo)
                val body = activity.getString(R.string.delete_photo_desc)
                // The button text reuses the title string, so the dialog title and its action
                // button read the same.
                val actionButtonText = activity.getString(R.string.delete_photo)
                // The dialog gets an ImageDeleteAction built from the same item and index, with 1
                // as its last argument, so any deletion goes through that action object rather
                // than happening here.
                showDeleteDialog(activity, title, body, actionButtonText, ImageDeleteAction(activity, item, index, 1))
                Unit
            }
            // Shows the chosen due date
            4 -> {
                val f = target as DueDateCalendarViewFragment
                val formatted = p1 as String
                // The Long is checked and dropped; only the formatted text is shown.
                p2 as Long
                (f.binding!! as DueDateBinding).dateText.setText(formatted)
                Unit
            }
            5 -> {
                val fragment = target as ViewCategoriesFragment
                val renamedItem = p1 as CategoryTableEntity
                val index = p2 as Int
                try {
                    // The renamed entity overwrites the slot in place. For example, index 2 on a
                    // two-item list throws, the catch prints the trace, and the list stays
                    // unchanged.
                    fragment.allCategories[index] = renamedItem
                    logMessage("onCategoryTextChange->tempCategoriesList: ${fragment.allCategories}")
                    logMessage("onCategoryTextChange->originalList: ${fragment.categoryItems}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            6 -> {
                val fragment = target as BottomSheetImageFragment
                val index = p1 as Int
                val albums = p2 as List<*>
                // When multiTypeCallback is null, the click is ignored.
                fragment.multiTypeCallback?.invoke(index, albums)
                Unit
            }
            7 -> {
                val fragment = target as ImageSelectionFragment
                val index = p1 as Int
                p2 as List<*>
                // selectedIndex is stored first, and then selectAlbum is called with the same
                // index.
                fragment.selectedIndex = index
                fragment.selectAlbum(index)
                Unit
            }
            // Shows the loaded home banner
            8 -> {
                val binding = target as AdContainerBinding
                val id = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val map = p2 as HashMap<Int, BannerAdInfo?>
                // A missing id gives null here. The log then prints null, displayBannerAd gets a
                // null adView, and the container is still made visible.
                val info = map[id]
                Log.e("CHECK_HOME_BANNER_AD", "onBannerLoaded - ${info?.adName}")
                displayBannerAd(binding.adViewContainer, map[id]?.adView)
                binding.adViewContainer.makeVisible()
                Unit
            }
            // Shows the loaded native ad on the language screen
            else -> {
                val activity = target as LanguageScreenActivity
                val id = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val map = p2 as HashMap<Int, NativeAdInfo?>
                // map[id] may be null when the id is absent; the ad is drawn with the MEDIUM
                // layout and the remote config button colour.
                populateNativeAdView(
                    activity,
                    (activity.binding as ActivityLanguageScreenBinding).nativeAdContainer,
                    NativeAdType.MEDIUM,
                    map[id],
                    activity.adViewModel.remoteConfigModel.ctaButtonColor
                )
                Unit
            }
        }
    }
}
