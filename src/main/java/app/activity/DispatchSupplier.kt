/*
 * Picks one fixed job on a target object by an integer kind, so one class can stand in for many
 * small lambdas. Its jobs include closing screens, inflating and checking view bindings, flipping
 * switches, building adapters or lifecycle registries, and fetching the application object. A
 * caller builds it with a target and a kind, then invokes it with no arguments. The when chooses
 * the branch and casts the target, and the result is cast to T. Instances share no state, and
 * every invoke redoes its work, so binding kinds inflate a fresh view each time.
 */
package app.activity

import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.editor.listeners.BindingDialog
import app.ui.binding.ActivityImagePreviewBinding
import app.ui.binding.FragmentHostBinding
import app.ui.binding.PlaceholderBinding
import app.ui.binding.TimeChangeBinding
import app.ui.binding.ToggleOptionBinding
import com.example.ads_module.consent.AdConsentManager
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AnalyticsUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.AppDb_Impl
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageShowActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import java.io.File
import androidx.viewbinding.ViewBindings
import androidx.core.os.BundleCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Zero-argument function that does one fixed job chosen by kind; target is cast to the type that
 * job expects, so a mismatched pair throws ClassCastException when invoked.
 *
 * T is the result type the caller takes (Unit for actions, the binding for a lazy binding); the
 * kind must produce that type, the cast to it is unchecked.
 */
class DispatchSupplier<T>(val target: Any?, val kind: Int) : () -> T {

    /**
     * The final cast to T is not checked at runtime because T is erased, so a kind whose result
     * does not match the caller's T only fails where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val target = target
        // Kinds with no branch here (5, 7, 9, 12 and so on) fall into the else branch, which casts
        // the target to ImageShowActivity.
        return when (kind) {
            // Finishes the fragment's host activity, and does nothing when the fragment is not
            // attached and activity is null.
            0 -> {
                (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockSetupFragment).activity?.finish()
                Unit
            }
            // Kinds 1 and 2 inflate the same host layout, each from its own activity's inflater.
            1 -> FragmentHostBinding.inflate((target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity).layoutInflater)
            2 -> FragmentHostBinding.inflate((target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenWidgetActivity).layoutInflater)
            // Branches that end in an assignment, like this one and kinds 10 and 24, evaluate to
            // Unit, so the caller's T must be Unit.
            3 -> {
                (target as TimeChangeBinding).timeSwitch.isChecked = true
            }
            // Returns the target itself, typed as T.
            4 -> target
            6 -> {
                val activity = target as FeedbackActivity
                // Passes the activity and its no-email string to d_2.showToast.
                com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.no_email_app))
                Unit
            }
            // Yields a new SystemRingtoneAdapter for the fragment's context, or null when the
            // fragment has no context.
            8 -> {
                (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneFragment).context?.let {
                    com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone.SystemRingtoneAdapter(
                        it,
                    )
                }
            }
            10 -> {
                (target as ToggleOptionBinding).optionSwitch.isChecked = false
            }
            // With a detached fragment the activity is null, and casting null to the non-null
            // MainApp type throws.
            11 -> (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AppWidgetFragment).activity?.applicationContext as com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
            14 -> {
                (target as MainApp).widgetUpdater?.update()
                Unit
            }
            17 -> target as androidx.appcompat.app.AppCompatActivity
            // Builds a new LifecycleRegistry bound to the owner on every call, so repeated invokes
            // never share one registry.
            18 -> androidx.lifecycle.LifecycleRegistry(target as androidx.lifecycle.LifecycleOwner)
            20 -> {
                val holder = target as BindingDialog
                // Runs the dialog's stored inflater function with an inflater made from the
                // dialog's own context, not from an activity.
                holder.bindingInflater.invoke(LayoutInflater.from(holder.context))
            }
            // Like kind 11, but the target is cast straight to MainActivity, so there is no null
            // activity to pass through.
            23 -> (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity).applicationContext as com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
            24 -> {
                (target as DueDateCalendarViewFragment).use24HourFormat = DateFormat.is24HourFormat((target as DueDateCalendarViewFragment).context)
            }
            26 -> {
                val frag = target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskMenuFragment
                try {
                    // The event is logged before any null check, so it is recorded even when no
                    // delete callback is reached.
                    AnalyticsUtils.logEvent("editor_delete_btn_click", "editor_delete_btn_click")
                    val mClickListener = frag.viewModelFactory
                    if (mClickListener != null) {
                        val taskFullData = frag.taskFullData
                        // A delegate that is not an EditTaskFragment throws here, and the catch
                        // below swallows it. frag.dismiss() is then skipped, so the menu stays
                        // open.
                        val editTaskFragment = mClickListener.delegate as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
                        // Hosts install their delete action in onCategorySelected (HomeFragmentHandler 11,
                        // CalendarActionHandler 0, MultiActionListener 11).
                        editTaskFragment.onCategorySelected?.invoke(taskFullData)
                        // The edit sheet closes after its callback runs, and the menu is dismissed
                        // next whether or not viewModelFactory was set.
                        editTaskFragment.dismiss()
                    }
                    frag.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            27 -> (target as com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.BottomSheetImageFragment).dismiss()
            28 -> {
                // Inflates the image preview layout and checks that every required view is present.
                val activity = target as ImagePreviewActivity
                // Inflated with no parent and not attached, so the returned root is not yet in any
                // view tree.
                val inflated = activity.layoutInflater.inflate(R.layout.activity_image_preview, null, false)
                // missingId always holds the ID about to be checked, so a failed lookup reports
                // the first view that is absent. For example, if title and top_bar are found but
                // delete_icon is not, the message names delete_icon.
                var missingId = R.id.image_preview_title
                if ((ViewBindings.findChildViewById<View>(inflated, R.id.image_preview_title) as MaterialTextView?) != null) {
                    missingId = R.id.top_bar
                    if ((ViewBindings.findChildViewById<View>(inflated, R.id.top_bar) as ConstraintLayout?) != null) {
                        missingId = R.id.delete_icon
                        if ((ViewBindings.findChildViewById<View>(inflated, R.id.delete_icon) as AppCompatImageView?) != null) {
                            missingId = R.id.delete_button
                            // Of the views checked, only the root, this view, the pager, the
                            // thumbnail list and toolbar_back go into the binding; the others are
                            // checked but not kept.
                            val topView = ViewBindings.findChildViewById<View>(inflated, R.id.delete_button) as View?
                            if (topView != null) {
                                missingId = R.id.view_pager
                                val viewPager = ViewBindings.findChildViewById<View>(inflated, R.id.view_pager) as ViewPager2?
                                if (viewPager != null) {
                                    missingId = R.id.image_recycler_view
                                    val rvThumbnails = ViewBindings.findChildViewById<View>(inflated, R.id.image_recycler_view) as RecyclerView?
                                    if (rvThumbnails != null) {
                                        missingId = R.id.tool_row
                                        if ((ViewBindings.findChildViewById<View>(inflated, R.id.tool_row) as AppCompatImageView?) != null) {
                                            missingId = R.id.toolbar_back
                                            val bottomView = ViewBindings.findChildViewById<View>(inflated, R.id.toolbar_back) as View?
                                            if (bottomView != null) {
                                                missingId = R.id.bottom_bar
                                                if ((ViewBindings.findChildViewById<View>(inflated, R.id.bottom_bar) as ConstraintLayout?) != null) {
                                                    // This cast needs the layout's top element to be a
                                                    // ConstraintLayout, or it throws ClassCastException.
                                                    val imgPreviewRoot = inflated as ConstraintLayout
                                                    // Returning here leaves invoke at once, so this cast
                                                    // to T is used in place of the one at the end of the
                                                    // when.
                                                    return ActivityImagePreviewBinding(
                                                        imgPreviewRoot,
                                                        topView,
                                                        viewPager,
                                                        rvThumbnails,
                                                        bottomView,
                                                    ) as T
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns the ID
                // into its package:type/name form for the message.
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
            }
            else -> {
                // Inflates the image show layout and checks that its fragment container is present.
                val activity = target as ImageShowActivity
                val inflated = activity.layoutInflater.inflate(R.layout.activity_image_show, null, false)
                // The same missing-view check as kind 28, for the one container this layout needs.
                if ((ViewBindings.findChildViewById<View>(inflated, R.id.host_container) as FragmentContainerView?) == null) {
                    throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.host_container))
                }
                // The binding keeps only the root; the container is checked but not stored.
                PlaceholderBinding(inflated as ConstraintLayout)
            }
        } as T
    }
}
