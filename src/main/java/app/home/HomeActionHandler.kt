/*
 * Runs one home-screen action, chosen by the kind given at construction, each time the handler is
 * invoked. Kinds 5, 0 and 3 return a value: the app object, a freshly inflated popup binding, or a
 * PopupController built over the fragment's adLoaderLazy value. Every other kind does its work on
 * the fragment and returns Unit. That work hides the notification banner, shows rate or permission
 * sheets behind stored flags, refreshes the category header or swipes categories. Every sheet goes
 * through showDialogSafely, which checks the fragment's state and whether a matching sheet is
 * already added.
 */
package app.home

import android.app.Application
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import android.content.Context
import app.editor.listeners.PopupController
import app.helpers.AppHelpers
import app.main.PermissionHelper
import app.language.DialogActionHandler
import app.ui.binding.MainScreenBinding
import app.ui.binding.PopupMenuBinding
import com.bumptech.glide.d_2
import com.google.android.gms.ads.internal.client.a_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.PermissionType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.RateUsSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.permissions.GenericPermissionBottomFragment

/**
 * Each instance is tied to one fragment and one fixed kind, so a single class can serve as several
 * different lazy initializers and callbacks.
 */
class HomeActionHandler(val fragment: HomeFragment, val kind: Int) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      // If the fragment has no context, the safe call yields null and the cast to the non-null
      // MainApp throws.
      5 -> return fragment.context?.applicationContext as MainApp
      0 -> {
        var rootBinding = PopupMenuBinding.inflate(LayoutInflater.from(fragment.context))
        return rootBinding
      }

      // adLoaderLazy must hold a PopupMenuBinding or this cast throws; reading value here forces
      // that lazy to initialize first.
      3 -> return PopupController(fragment.adLoaderLazy.value as PopupMenuBinding)
      // Hides the banner once notification permission is allowed from it, then records the event.
      6 -> {
        (fragment.binding as MainScreenBinding).notificationBanner.makeGone()
        logFirebaseEvent("noti_perm_tab_allow", "noti_perm_tab_allow")
      }

      7 -> {
        // The flag is set before the sheet is requested, so even a show that showDialogSafely
        // refuses is never retried, and the sheet appears at most once.
        if (!fragment.settingsViewModel.isTaskDoneRateShown()) {
          logMessage("RateUsSheetFragment-->launch when task done on home screen")
          fragment.settingsViewModel.setTaskDoneRate()
          showDialogSafely(RateUsSheetFragment::class.java.newInstance())
        }
      }

      9 -> {
        // Widgets are refreshed only while an activity is attached; the permission request then
        // runs either way.
        fragment.activity?.let { activity -> d_2.updateWidgets(activity, "$fragment _onTaskDuplicate") }
        fragment.requestNotificationPermission()
      }

      4 -> {
        logMessage("checkNotificationPermission:: isBottomSheetShow ${isAppInForeground}")
        // The sheet is considered only when isAppInForeground reads false; a null context or an
        // already granted permission hides the banner instead.
        if (!isAppInForeground) {
          val context = fragment.context
          if (context != null && !PermissionHelper.hasNotificationPermission(context as Context)) {
            GenericPermissionBottomFragment::class.java.newInstance().also { b: GenericPermissionBottomFragment ->
              showDialogSafely(b)
              b.permissionType = PermissionType.NOTIFICATION
              b.notificationMode = true
              // The sheet's allow button asks the system through the sheet's own handler.
              b.onGranted = { fragment.activity?.let { DialogActionHandler(b, 4).invoke(it) } }
            }
          } else (fragment.binding as MainScreenBinding).notificationBanner.makeGone()
        }
      }

      8 -> {
        // TASK_ADDED_RATE enables this sheet, and TASK_ADDED_SHOWN_ONCE limits it to a single
        // request.
        if (AppHelpers.getPreferences(fragment.settingsViewModel.getApplication<Application>())
            .getBoolean("TASK_ADDED_RATE", false)
        ) {
          if (!AppHelpers.getPreferences(fragment.settingsViewModel.getApplication<Application>())
              .getBoolean("TASK_ADDED_SHOWN_ONCE", false)
          ) {
            val editor = AppHelpers.getPreferences(fragment.settingsViewModel.getApplication<Application>()).edit()
            editor.putBoolean("TASK_ADDED_SHOWN_ONCE", true)
            // commit writes synchronously, so the shown-once flag is stored before the sheet is
            // requested.
            editor.commit()
            logMessage("RateUsSheetFragment--> launch when task done once")
            showDialogSafely(RateUsSheetFragment::class.java.newInstance())
          }
        }
      }

      10 -> {
        // Does nothing while no category is selected.
        fragment.selectedCategory?.let { category: CategoryTableEntity ->
          fragment.updateCategoryHeader(category)
        }
      }

      2 -> {
        // Kind 2 passes true and kind 1 passes false; onSwipeCategory decides what each value
        // means.
        fragment.onSwipeCategory(true)
      }

      1 -> {
        fragment.onSwipeCategory(false)
      }

      else -> {
        // Any unlisted kind reports through showSomethingWrong.
        d_2.showSomethingWrong(fragment)
      }
    }
    // The action kinds fall through to here, so the return value only matters for kinds 5, 0 and
    // 3.
    return Unit
  }

  // Shows the dialog only while the fragment can host it and no such dialog is already added
  private fun showDialogSafely(dialog: DialogFragment) {
    val existing = a_2.findShownSheet(dialog, fragment.childFragmentManager)
    // Committing a fragment transaction after the state is saved fails, so a saved or detached
    // fragment only logs.
    if (!fragment.isStateSaved && fragment.isAdded) {
      val activity = fragment.activity
      // A null activity still passes; only a finishing activity blocks the show.
      if (activity == null || !activity.isFinishing) {
        // If a matching sheet is already added, the show is skipped so the same sheet is not
        // stacked twice.
        if (existing != null && existing.isAdded) {
          logMessage("showFragment:added not")
        } else {
          logMessage("showFragment:added once")
          // The dialog's simple class name is used as the fragment tag.
          showDialogFragment(fragment, dialog, dialog.javaClass.simpleName)
        }
      } else {
        logMessage("showFragment: State saved, cannot show dialog")
      }
    } else {
      logMessage("showFragment: State saved, cannot show dialog")
    }
  }

  /** Runs this handler's action; the swipe gestures call it by this name. */
  fun runAction() {
    invoke()
  }
}
