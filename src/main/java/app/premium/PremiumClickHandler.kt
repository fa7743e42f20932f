/*
 * Handles clicks on the premium screen, with the `kind` code picked at construction choosing the
 * action: 0 logs an event and moves on, 1 opens the terms-of-use URL, 2 hands off to the app-store
 * flow, and any other value shows the subscription detail sheet. It implements Function1<View,
 * Unit>, so one instance can serve as a view click callback.
 */
package app.premium

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.bottomsheet.SubscriptionDetailBottomSheet
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class PremiumClickHandler(
    val activity: PremiumActivity,
    val kind: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                PremiumActivity.logEvent("prem_cross_clicked")
                activity.proceedToNextScreen()
            }
            1 -> {
                // Opens the link from the string resource in an external viewer
                val viewModel = activity.settingsViewModel
                // The application context is used here rather than the activity, which is why the
                // intent below needs a new-task flag.
                val application: Context = viewModel.getApplication<Application>()
                val url = viewModel.getApplication<Application>().getString(R.string.terms_of_use_url)
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    // Starting an activity from a non-activity context without
                    // FLAG_ACTIVITY_NEW_TASK makes Android throw.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    application.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.bumptech.glide.d_2.showSomethingWrong(activity)
                }
            }
            2 -> activity.settingsViewModel.openAppStore(ActionListener(activity, 1))
            else -> SubscriptionDetailBottomSheet().show(activity.supportFragmentManager, "SubscriptionDetailBottomSheet")
        }
    }
}
