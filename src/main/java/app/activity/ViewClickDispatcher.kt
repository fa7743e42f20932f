/*
 * Acts as one click listener shared across many screens. The kind fixed at construction picks a
 * branch, and the target t is cast to the type that branch needs when the click arrives. Most
 * branches close a screen, dismiss a sheet or forward to a method on the target. The longer ones
 * toggle select-all in the image picker, finish the pin showcase with an OK result, and move the
 * splash screen on. Kinds 8 to 11, 13 and any value not handled fall through to confirming the
 * language choice.
 */
package app.activity

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.sidesheet.SideSheetDialog
import com.belrivio.firebase.services.MessagingService
import com.belrivio.firebase.utils.TinyDB
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus.SwipeRecyclerViewEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleLockTypeClick
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseViewRecycler
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.bottomsheet.SubscriptionDetailBottomSheet
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.MoveTaskCategoryFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageSelectionFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageBottomFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockerSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.TipsActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import app.presentation.NotificationConstants
import app.ui.binding.MonthHeaderViewHolderBinding

/**
 * Shared click listener; [kind] selects which handler runs for the target [t].
 */
class ViewClickDispatcher(val t: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> MessagingService.handleClick(t as TinyDB, view)
            // The target must be a function with no parameters, and its return value is ignored.
            7 -> (t as () -> Any?).invoke()
            // If the fragment is no longer attached to an activity, the click does nothing.
            1 -> (t as AppLockerSettingFragment).activity?.finish()
            2 -> {
                val p = t as FeedbackActivity; p.finish()
            }
            3 -> {
                val p = t as TipsActivity; p.finish()
            }
            4 -> (t as SystemRingtoneFragment).dismiss()
            18 -> {
                // ImageSelectionFragment selectAllImages click
                val fragment = t as ImageSelectionFragment
                // The label text holds the state. Only the "select all" label changes the
                // adapter's selection. The other branch resets the label and icon and clears the
                // selected images.
                if (fragment.binding.selectAllText.text == fragment.getString(R.string.select_all)) {
                    logMessage("selectAllImages->selectAll")
                    fragment.binding.selectAllText.text = fragment.getString(R.string.deselect_all)
                    fragment.binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected_image, 0)
                    val imageAdapter = fragment.imageSelectionAdapter
                    // This list reference is taken before selectAll runs, and it is what the
                    // listener receives below.
                    val selectedImages: ArrayList<Images> = imageAdapter.selectedImages
                    val allImages = imageAdapter.items
                    // The first image's state alone decides the direction: if it is already
                    // selected, everything is deselected; otherwise everything is selected. With
                    // no images, only the label and icon change.
                    if (allImages.isNotEmpty()) {
                        if ((allImages[0] as Images).isImageSelected) {
                            imageAdapter.selectAll(false)
                            // Notify listener
                            imageAdapter.selectionListener?.invoke(selectedImages)
                            // A full data set refresh follows each selection change so every row
                            // redraws its checked state.
                            imageAdapter.notifyDataSetChanged()
                        }
                        else {
                            imageAdapter.selectAll(true)
                            // Notify listener
                            imageAdapter.selectionListener?.invoke(selectedImages)
                            imageAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // Any label other than the select-all text leads here, not only the
                    // deselect-all text, and the label, icon and selection are all reset.
                    logMessage("selectAllImages->deselectAll")
                    fragment.binding.selectAllText.text = fragment.getString(R.string.select_all)
                    fragment.binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_box, 0)
                    val imageAdapter = fragment.imageSelectionAdapter
                    imageAdapter.selectAll(false)
                    // Notify listener
                    imageAdapter.selectionListener?.invoke(imageAdapter.selectedImages)
                    imageAdapter.notifyDataSetChanged()
                }
            }
            12 -> {
                t as ShowcaseViewRecycler
                val showcaseTarget = t.showcaseTarget
                // Nothing happens while the recycler has no showcase target.
                if (showcaseTarget != null) {
                    val activity = showcaseTarget as ShowcaseActivity
                    logMessage("onPinClick")
                    logMessage("pin button is pressed")
                    logFirebaseEvent("pin_spotlight_next_click", "pin_spotlight_next_click")
                    com.bumptech.glide.d_2.postEvent(SwipeRecyclerViewEvent(false))
                    // The result is set before finish so that the caller of this activity receives
                    // RESULT_OK. The active flag is cleared in between.
                    activity.setResult(Activity.RESULT_OK)
                    NotificationConstants.isActive = false
                    activity.finish()
                }
            }
            5 -> {
                val activity = t as SplashMainActivity
                // The steps run in this order: the next screen is prepared, the GET_STARTED
                // preference step runs, and only then is the next screen opened.
                activity.prepareNextScreen()
                logFirebaseEvent("splash_start_btn_click", "splash_start_btn_click")
                activity.settingsViewModel.separatePreferences("GET_STARTED")
                activity.openNextScreen()
            }
            17 -> {
                val fragment = t as ViewCategoriesFragment
                // One event is logged before the dialog is requested and another after it. The
                // dialog uses the fragment's own adapter, view model and category list.
                logFirebaseEvent("crt_list_click", "crt_list_click")
                fragment.showAddCategoryDialog(fragment.chooseColorAdapter, fragment.taskViewModel, fragment.categories)
                logFirebaseEvent("crt_dialog_shown", "crt_dialog_shown")
            }
            0 -> handleLockTypeClick(t as AppLockTypeFragment)
            14 -> (t as MonthHeaderViewHolderBinding).calendarView.scrollToCurrent()
            // Kinds 15, 16 and 19 do nothing but dismiss their own sheet.
            15 -> (t as SubscriptionDetailBottomSheet).dismiss()
            16 -> (t as MoveTaskCategoryFragment).dismiss()
            19 -> (t as LanguageBottomFragment).dismiss()
            else -> LanguageScreenActivity.onLanguageConfirmed(t as LanguageScreenActivity)
        }
    }
}
