package app.presentation

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu
import app.ui.binding.EditTaskBinding
import app.views.ViewFinder

/**
 * The id chosen at construction decides which single action invoke performs. Each case returns its
 * own kind of result, hence the Any? return type.
 */
class EditTaskBindingFactory(
    private val fragment: EditTaskFragment,
    private val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The default case yields null instead of a menu when the fragment has no context.
        return when (id) {
            // Cases 0 to 2 return the context and throw if the fragment is not attached.
            0 -> fragment.requireContext()
            1 -> fragment.requireContext()
            2 -> fragment.requireContext()
            3 -> {
                // Requires taskFullData to be non-null and its attachment list to be an ArrayList.
                // Otherwise the cast throws before openPreview runs.
                fragment.albumLauncher.openPreview(fragment.requireContext(),
                    fragment.taskFullData?.taskAttachmentList as ArrayList<TaskAttachment>,
                    -1
                )
                // Side-effect cases return Unit so that every branch still yields a value.
                Unit
            }

            4 -> {
                fragment.updateReminderText()
                Unit
            }
            5 -> {
                fragment.use24Hour = DateFormat.is24HourFormat(fragment.context)
                Unit
            }
            // Inflated with no parent and attachToRoot false, so the caller owns attaching the
            // returned root.
            6 -> {
                // Inflate the edit-task layout and bind its required child views
                val view = LayoutInflater.from(fragment.context).inflate(2131558512, null, false)
                // Id of the required child view that is being looked up
                var missingId = 2131361878
                // missingId must be set before each lookup. When a lookup returns null, run exits
                // early, and the value left in missingId names exactly the view that was absent.
                run {
                    // Each lookup casts to the declared widget type. A view that exists but has
                    // another type throws ClassCastException instead of reaching the missing-view
                    // error.
                    val textView1878 = ViewFinder.findChildViewById(view, 2131361878) as MaterialTextView? ?: return@run
                    missingId = 2131361879
                    val textView1879 = ViewFinder.findChildViewById(view, 2131361879) as MaterialTextView? ?: return@run
                    missingId = 2131361887
                    val textView1887 = ViewFinder.findChildViewById(view, 2131361887) as MaterialTextView? ?: return@run
                    missingId = 2131361888
                    val textView1888 = ViewFinder.findChildViewById(view, 2131361888) as MaterialTextView? ?: return@run
                    missingId = 2131361889
                    val textView1889 = ViewFinder.findChildViewById(view, 2131361889) as MaterialTextView? ?: return@run
                    missingId = 2131361891
                    // Views found but not kept are still required; a missing one fails the whole
                    // binding.
                    ViewFinder.findChildViewById(view, 2131361891) as AppCompatImageView? ?: return@run
                    missingId = 2131361892
                    val layout1892 = ViewFinder.findChildViewById(view, 2131361892) as ConstraintLayout? ?: return@run
                    missingId = 2131361931
                    val imageView1931 = ViewFinder.findChildViewById(view, 2131361931) as AppCompatImageView? ?: return@run
                    missingId = 2131361944
                    ViewFinder.findChildViewById(view, 2131361944) as AppCompatImageView? ?: return@run
                    missingId = 2131361957
                    ViewFinder.findChildViewById(view, 2131361957) as AppCompatImageView? ?: return@run
                    missingId = 2131361966
                    val imageView1966 = ViewFinder.findChildViewById(view, 2131361966) as AppCompatImageView? ?: return@run
                    missingId = 2131361967
                    val imageView1967 = ViewFinder.findChildViewById(view, 2131361967) as AppCompatImageView? ?: return@run
                    missingId = 2131361971
                    ViewFinder.findChildViewById(view, 2131361971) as AppCompatImageView? ?: return@run
                    missingId = 2131362074
                    ViewFinder.findChildViewById(view, 2131362074) as AppCompatImageView? ?: return@run
                    missingId = 2131362076
                    val container2076 = ViewFinder.findChildViewById(view, 2131362076) as LinearLayoutCompat? ?: return@run
                    missingId = 2131362080
                    val textView2080 = ViewFinder.findChildViewById(view, 2131362080) as MaterialTextView? ?: return@run
                    missingId = 2131362118
                    val image2118 = ViewFinder.findChildViewById(view, 2131362118) as ImageView? ?: return@run
                    missingId = 2131362119
                    val imageView2119 = ViewFinder.findChildViewById(view, 2131362119) as AppCompatImageView? ?: return@run
                    missingId = 2131362256
                    val container2256 = ViewFinder.findChildViewById(view, 2131362256) as LinearLayoutCompat? ?: return@run
                    missingId = 2131362257
                    val view2257 = ViewFinder.findChildViewById(view, 2131362257) ?: return@run
                    missingId = 2131362427
                    val recycler2427 = ViewFinder.findChildViewById(view, 2131362427) as RecyclerView? ?: return@run
                    missingId = 2131362452
                    val view2452 = ViewFinder.findChildViewById(view, 2131362452) ?: return@run
                    // The inflated root itself must be a LinearLayoutCompat, or this cast throws.
                    val rootLayout = view as LinearLayoutCompat
                    missingId = 2131362553
                    ViewFinder.findChildViewById(view, 2131362553) as LinearLayoutCompat? ?: return@run
                    missingId = 2131362606
                    val textView2606 = ViewFinder.findChildViewById(view, 2131362606) as MaterialTextView? ?: return@run
                    missingId = 2131362607
                    ViewFinder.findChildViewById(view, 2131362607) as MaterialTextView? ?: return@run
                    missingId = 2131362608
                    ViewFinder.findChildViewById(view, 2131362608) as MaterialTextView? ?: return@run
                    missingId = 2131362609
                    val textView2609 = ViewFinder.findChildViewById(view, 2131362609) as MaterialTextView? ?: return@run
                    missingId = 2131362610
                    val textView2610 = ViewFinder.findChildViewById(view, 2131362610) as MaterialTextView? ?: return@run
                    missingId = 2131362611
                    ViewFinder.findChildViewById(view, 2131362611) as MaterialTextView? ?: return@run
                    missingId = 2131362906
                    val scrollView2906 = ViewFinder.findChildViewById(view, 2131362906) as NestedScrollView? ?: return@run
                    missingId = 2131363023
                    ViewFinder.findChildViewById(view, 2131363023) as LinearLayoutCompat? ?: return@run
                    missingId = 2131363024
                    val recycler3024 = ViewFinder.findChildViewById(view, 2131363024) as RecyclerView? ?: return@run
                    missingId = 2131363047
                    ViewFinder.findChildViewById(view, 2131363047) as LinearLayoutCompat? ?: return@run
                    missingId = 2131363063
                    val editText3063 = ViewFinder.findChildViewById(view, 2131363063) as CustomEditText? ?: return@run
                    missingId = 2131363064
                    ViewFinder.findChildViewById(view, 2131363064) as LinearLayoutCompat? ?: return@run
                    missingId = 2131363065
                    val recycler3065 = ViewFinder.findChildViewById(view, 2131363065) as RecyclerView? ?: return@run
                    missingId = 2131363072
                    val editText3072 = ViewFinder.findChildViewById(view, 2131363072) as CustomEditText? ?: return@run
                    missingId = 2131363073
                    val textView3073 = ViewFinder.findChildViewById(view, 2131363073) as MaterialTextView? ?: return@run
                    missingId = 2131363126
                    val editText3126 = ViewFinder.findChildViewById(view, 2131363126) as CustomEditText? ?: return@run
                    missingId = 2131363142
                    ViewFinder.findChildViewById(view, 2131363142) as ConstraintLayout? ?: return@run
                    missingId = 2131363143
                    val container3143 = ViewFinder.findChildViewById(view, 2131363143) as LinearLayoutCompat? ?: return@run
                    missingId = 2131363145
                    val imageView3145 = ViewFinder.findChildViewById(view, 2131363145) as AppCompatImageView? ?: return@run
                    missingId = 2131363146
                    val view3146 = ViewFinder.findChildViewById(view, 2131363146) ?: return@run
                    missingId = 2131363151
                    ViewFinder.findChildViewById(view, 2131363151) as AppCompatImageView? ?: return@run
                    missingId = 2131363152
                    val view3152 = ViewFinder.findChildViewById(view, 2131363152) ?: return@run
                    missingId = 2131363218
                    val view3218 = ViewFinder.findChildViewById(view, 2131363218) ?: return@run
                    missingId = 2131363228
                    val view3228 = ViewFinder.findChildViewById(view, 2131363228) ?: return@run
                    missingId = 2131363229
                    val view3229 = ViewFinder.findChildViewById(view, 2131363229) ?: return@run
                    missingId = 2131363230
                    val view3230 = ViewFinder.findChildViewById(view, 2131363230) ?: return@run
                    missingId = 2131363231
                    val view3231 = ViewFinder.findChildViewById(view, 2131363231) ?: return@run
                    missingId = 2131363232
                    val view3232 = ViewFinder.findChildViewById(view, 2131363232) ?: return@run
                    missingId = 2131363234
                    val view3234 = ViewFinder.findChildViewById(view, 2131363234) ?: return@run
                    // Returning here skips the error below; control reaches it only when some
                    // lookup returned null.
                    return EditTaskBinding(
                        rootLayout, textView1878, textView1879, textView1887,
                        textView1888, textView1889, layout1892, imageView1931, imageView1966,
                        imageView1967, container2076, textView2080, image2118, imageView2119,
                        container2256, view2257, recycler2427, view2452,
                        rootLayout, textView2606, textView2609, textView2610, scrollView2906,
                        recycler3024, editText3063, recycler3065, editText3072, textView3073,
                        editText3126, container3143, imageView3145, view3146, view3152,
                        view3218, view3228, view3229, view3230, view3231,
                        view3232, view3234
                    )
                }
                // getResourceName throws Resources.NotFoundException if the id has no resource
                // entry.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> fragment.context?.let { PriorityPopUpMenu(it) }
        }
    }

    /**
     * The attachment strip's "more" tile (AttachmentPreviewAdapter.moreClickListener) calls this;
     * it runs the chosen id, 3 for that tile.
     */
    fun onMoreClick() {
        invoke()
    }
}
