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
    /**
     * Each kind casts t to one fixed type, so a t of the wrong type throws ClassCastException only
     * when the view is clicked. Any kind not listed, including values above 19, falls to the
     * LanguageScreenActivity handler.
     */
    override fun onClick(view: View) {
        when (kind) {
            6 -> MessagingService.handleClick(t as TinyDB, view)
            7 -> (t as () -> Any?).invoke()
            8 -> {
                // A alternates between INPUT_MODE_TEXT and INPUT_MODE_CALENDAR, so two clicks
                // bring the picker back to its starting mode.
                val p = t as com.google.android.material.datepicker.MaterialDatePicker<*>; p.N.isEnabled = p.i().Z(); p.L.toggle(); p.A = if (p.A == MaterialDatePicker.INPUT_MODE_TEXT) MaterialDatePicker.INPUT_MODE_CALENDAR else MaterialDatePicker.INPUT_MODE_TEXT; p.n(p.L); p.m()
            }
            9 -> {
                val delegate = t as com.google.android.material.textfield.c_2
                val editText = delegate.i
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            10 -> (t as com.google.android.material.textfield.h_2).u()
            11 -> {
                val delegate = t as com.google.android.material.textfield.r
                // Without an attached field the click does nothing, and q() is not called.
                val field = delegate.f ?: return
                // The cursor end is read before the transformation method is swapped so it can be
                // put back afterwards. A value of -1 means there is no selection, and then nothing
                // is restored.
                val selection = field.selectionEnd
                // A PasswordTransformationMethod is removed to show plain text. Any other method,
                // null included, is replaced by the password mask.
                if (delegate.f?.transformationMethod is PasswordTransformationMethod) delegate.f.transformationMethod = null

                else delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                if (selection >= 0) delegate.f.setSelection(selection)
                delegate.q()
            }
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
                // adapter's selection. The other branch resets the label and icon and leaves the
                // selected images as they are.
                if (fragment.binding.selectAllText.text == fragment.getString(R.string.select_all)) {
                    logMessage("selectAllImages->selectAll")
                    fragment.binding.selectAllText.text = fragment.getString(R.string.deselect_all)
                    fragment.binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unselected_image, 0)
                    val imageAdapter = fragment.imageSelectionAdapter
                    val selectedImages: ArrayList<Images> = imageAdapter.selectedImages
                    val allImages = imageAdapter.items
                    if (allImages.isNotEmpty()) {
                        // The first item's flag, not the label, decides whether everything is
                        // cleared or everything is selected. With an empty list, only the label
                        // and icon change.
                        if (allImages[0].isImageSelected) {
                            imageAdapter.selectAll(false)
                            // Notify listener
                            imageAdapter.selectionListener?.invoke(selectedImages)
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
                    logMessage("selectAllImages->deselectAll")
                    fragment.binding.selectAllText.text = fragment.getString(R.string.select_all)
                    fragment.binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_box, 0)
                }
            }
            12 -> {
                t as ShowcaseViewRecycler
                val showcaseTarget = t.showcaseTarget
                // Without a showcase target the click is ignored.
                if (showcaseTarget != null) {
                    val activity = showcaseTarget as ShowcaseActivity
                    logMessage("onPinClick")
                    logMessage("pin button is pressed")
                    logFirebaseEvent("pin_spotlight_next_click", "pin_spotlight_next_click")
                    com.bumptech.glide.d_2.H(SwipeRecyclerViewEvent(false))
                    // The result has to be set before finish() for the caller to receive
                    // RESULT_OK.
                    activity.setResult(Activity.RESULT_OK)
                    NotificationConstants.isActive = false
                    activity.finish()
                }
            }
            13 -> {
                t as SideSheetDialog

                // Outside clicks cancel only while t.v is set and the dialog is showing. t.x makes
                // sure the theme attribute is read at most once per dialog.
                if (t.v && t.isShowing) {
                    // Fetch cancelable outside touch attribute if not fetched yet.
                    if (!t.x) {
                        val array = t.context.obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // A theme that does not define the attribute gives true, so outside
                        // touches cancel by default.
                        t.w = array.getBoolean(0, true)
                        // A TypedArray must not be used after recycle(), so the value is copied
                        // into t.w first.
                        array.recycle()
                        t.x = true
                    }

                    // If outside touches should cancel the dialog, then cancel the dialog.
                    if (t.w) {
                        t.cancel()
                    }
                }
            }
            5 -> {
                val activity = t as SplashMainActivity
                activity.prepareNextScreen()
                logFirebaseEvent("splash_start_btn_click", "splash_start_btn_click")
                activity.settingsViewModel.separatePreferences("GET_STARTED")
                activity.openNextScreen()
            }
            17 -> {
                val fragment = t as ViewCategoriesFragment
                logFirebaseEvent("crt_list_click", "crt_list_click")
                fragment.showAddCategoryDialog(fragment.chooseColorAdapter, fragment.taskViewModel, fragment.categories)
                // This event is logged after showAddCategoryDialog returns, so it follows
                // crt_list_click for the same click.
                logFirebaseEvent("crt_dialog_shown", "crt_dialog_shown")
            }
            0 -> handleLockTypeClick(t as AppLockTypeFragment)
            14 -> (t as MonthHeaderViewHolderBinding).calendarView.scrollToCurrent()
            15 -> (t as SubscriptionDetailBottomSheet).dismiss()
            16 -> (t as MoveTaskCategoryFragment).dismiss()
            19 -> (t as LanguageBottomFragment).dismiss()
            else -> LanguageScreenActivity.handleButtonClick(t as LanguageScreenActivity)
        }
    }
}
