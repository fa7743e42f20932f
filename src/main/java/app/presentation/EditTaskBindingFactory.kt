/*
 * Serves as a zero-argument callback for EditTaskFragment whose behaviour is fixed by the id given
 * at construction. Ids 0 to 2 return the fragment's context. Ids 3 to 5 run a side effect on the
 * fragment and return Unit. Id 6 inflates fragment_edit_task and builds an EditTaskBinding from
 * its child views. Any other id builds a PriorityPopUpMenu, or returns null when the fragment has
 * no context. Nothing is cached, so id 6 inflates a fresh view on every call.
 */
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
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * id selects one branch of invoke for the whole life of the instance. Values outside 0 to 6 fall
 * to the pop-up menu branch.
 */
class EditTaskBindingFactory(
    private val fragment: EditTaskFragment,
    private val id: Int,
) : () -> Any? {
    /**
     * Returns Any? because branches yield unrelated types (Context, Unit, EditTaskBinding,
     * PriorityPopUpMenu). Callers must cast to what their id produces.
     */
    override fun invoke(): Any? {
        return when (id) {
            // requireContext throws IllegalStateException when the fragment is not attached. Id 5
            // and the default branch use the nullable context property instead.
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
                // Unit is returned explicitly so this branch gives the when expression a value.
                Unit
            }

            4 -> {
                // All the work is done by the fragment; this branch only yields Unit.
                fragment.updateReminderText()
                Unit
            }
            5 -> {
                // Re-reads the device's 24-hour setting on every call and stores it on the
                // fragment.
                fragment.use24Hour = DateFormat.is24HourFormat(fragment.context)
                Unit
            }
            6 -> {
                // Inflate the edit-task layout and bind its required child views
                val view = LayoutInflater.from(fragment.context).inflate(R.layout.fragment_edit_task, null, false)
                // Id of the required child view that is being looked up
                var missingId = R.id.add_attachment
                // run only serves as a jump target. return@run stops the lookups early and
                // continues at the exception after the block.
                run {
                    // Only a null result counts as missing. A view with this id but another class
                    // makes the cast throw ClassCastException instead.
                    val textView1878 = ViewFinder.findChildViewById(view, R.id.add_attachment) as MaterialTextView? ?: return@run
                    // Example: add_attachment is found but add_date is absent. missingId now holds
                    // R.id.add_date, the next lookup returns null, and the thrown message names
                    // add_date.
                    missingId = R.id.add_date
                    val textView1879 = ViewFinder.findChildViewById(view, R.id.add_date) as MaterialTextView? ?: return@run
                    missingId = R.id.add_priority
                    val textView1887 = ViewFinder.findChildViewById(view, R.id.add_priority) as MaterialTextView? ?: return@run
                    missingId = R.id.add_reminder
                    val textView1888 = ViewFinder.findChildViewById(view, R.id.add_reminder) as MaterialTextView? ?: return@run
                    missingId = R.id.add_repeat
                    val textView1889 = ViewFinder.findChildViewById(view, R.id.add_repeat) as MaterialTextView? ?: return@run
                    missingId = R.id.add_tag_button
                    // Views looked up without a val are required to exist, and a missing one still
                    // aborts the build. They are not passed to EditTaskBinding.
                    ViewFinder.findChildViewById(view, R.id.add_tag_button) as AppCompatImageView? ?: return@run
                    missingId = R.id.category_layout
                    val layout1892 = ViewFinder.findChildViewById(view, R.id.category_layout) as ConstraintLayout? ?: return@run
                    missingId = R.id.back_button
                    val imageView1931 = ViewFinder.findChildViewById(view, R.id.back_button) as AppCompatImageView? ?: return@run
                    missingId = R.id.back_icon_top
                    ViewFinder.findChildViewById(view, R.id.back_icon_top) as AppCompatImageView? ?: return@run
                    missingId = R.id.back_icon_bottom
                    ViewFinder.findChildViewById(view, R.id.back_icon_bottom) as AppCompatImageView? ?: return@run
                    missingId = R.id.bookmark_icon
                    val imageView1966 = ViewFinder.findChildViewById(view, R.id.bookmark_icon) as AppCompatImageView? ?: return@run
                    missingId = R.id.collapse_button
                    val imageView1967 = ViewFinder.findChildViewById(view, R.id.collapse_button) as AppCompatImageView? ?: return@run
                    missingId = R.id.calendar_icon
                    ViewFinder.findChildViewById(view, R.id.calendar_icon) as AppCompatImageView? ?: return@run
                    missingId = R.id.capture_icon
                    ViewFinder.findChildViewById(view, R.id.capture_icon) as AppCompatImageView? ?: return@run
                    missingId = R.id.content_layout
                    val container2076 = ViewFinder.findChildViewById(view, R.id.content_layout) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.category_text
                    val textView2080 = ViewFinder.findChildViewById(view, R.id.category_text) as MaterialTextView? ?: return@run
                    missingId = R.id.circle_category_image
                    val image2118 = ViewFinder.findChildViewById(view, R.id.circle_category_image) as ImageView? ?: return@run
                    missingId = R.id.circle_category_image_all
                    val imageView2119 = ViewFinder.findChildViewById(view, R.id.circle_category_image_all) as AppCompatImageView? ?: return@run
                    missingId = R.id.description_layout
                    val container2256 = ViewFinder.findChildViewById(view, R.id.description_layout) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.expand_button
                    // Plain View lookups have no cast, so any view class with this id is accepted.
                    val view2257 = ViewFinder.findChildViewById(view, R.id.expand_button) ?: return@run
                    missingId = R.id.image_recycler_view
                    val recycler2427 = ViewFinder.findChildViewById(view, R.id.image_recycler_view) as RecyclerView? ?: return@run
                    missingId = R.id.header_layout
                    val view2452 = ViewFinder.findChildViewById(view, R.id.header_layout) ?: return@run
                    // The inflated root itself must be a LinearLayoutCompat. Otherwise this cast
                    // throws ClassCastException, which is not reported through missingId.
                    val rootLayout = view as LinearLayoutCompat
                    missingId = R.id.main_options
                    ViewFinder.findChildViewById(view, R.id.main_options) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.read_more_text
                    val textView2606 = ViewFinder.findChildViewById(view, R.id.read_more_text) as MaterialTextView? ?: return@run
                    missingId = R.id.more_label_one
                    ViewFinder.findChildViewById(view, R.id.more_label_one) as MaterialTextView? ?: return@run
                    missingId = R.id.more_label_two
                    ViewFinder.findChildViewById(view, R.id.more_label_two) as MaterialTextView? ?: return@run
                    missingId = R.id.priority_label
                    val textView2609 = ViewFinder.findChildViewById(view, R.id.priority_label) as MaterialTextView? ?: return@run
                    missingId = R.id.reminder_label
                    val textView2610 = ViewFinder.findChildViewById(view, R.id.reminder_label) as MaterialTextView? ?: return@run
                    missingId = R.id.repeat_label
                    ViewFinder.findChildViewById(view, R.id.repeat_label) as MaterialTextView? ?: return@run
                    missingId = R.id.scroll_view
                    val scrollView2906 = ViewFinder.findChildViewById(view, R.id.scroll_view) as NestedScrollView? ?: return@run
                    missingId = R.id.sub_task_layout
                    ViewFinder.findChildViewById(view, R.id.sub_task_layout) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.sub_task_recycler
                    val recycler3024 = ViewFinder.findChildViewById(view, R.id.sub_task_recycler) as RecyclerView? ?: return@run
                    missingId = R.id.tags_layout
                    ViewFinder.findChildViewById(view, R.id.tags_layout) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.tags_edit_text
                    // The layout must declare tags_edit_text as CustomEditText for this cast to
                    // pass.
                    val editText3063 = ViewFinder.findChildViewById(view, R.id.tags_edit_text) as CustomEditText? ?: return@run
                    missingId = R.id.tags_input_layout
                    ViewFinder.findChildViewById(view, R.id.tags_input_layout) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.tags_recycler
                    val recycler3065 = ViewFinder.findChildViewById(view, R.id.tags_recycler) as RecyclerView? ?: return@run
                    missingId = R.id.task_description
                    val editText3072 = ViewFinder.findChildViewById(view, R.id.task_description) as CustomEditText? ?: return@run
                    missingId = R.id.task_description_label
                    val textView3073 = ViewFinder.findChildViewById(view, R.id.task_description_label) as MaterialTextView? ?: return@run
                    missingId = R.id.title_text
                    val editText3126 = ViewFinder.findChildViewById(view, R.id.title_text) as CustomEditText? ?: return@run
                    missingId = R.id.title_layout
                    ViewFinder.findChildViewById(view, R.id.title_layout) as ConstraintLayout? ?: return@run
                    missingId = R.id.tool_row
                    val container3143 = ViewFinder.findChildViewById(view, R.id.tool_row) as LinearLayoutCompat? ?: return@run
                    missingId = R.id.title_bookmark
                    val imageView3145 = ViewFinder.findChildViewById(view, R.id.title_bookmark) as AppCompatImageView? ?: return@run
                    missingId = R.id.priority_divider
                    // Dividers and lines are kept as plain View, so their concrete class is never
                    // checked.
                    val view3146 = ViewFinder.findChildViewById(view, R.id.priority_divider) ?: return@run
                    missingId = R.id.tick_icon
                    ViewFinder.findChildViewById(view, R.id.tick_icon) as AppCompatImageView? ?: return@run
                    missingId = R.id.attachment_divider
                    val view3152 = ViewFinder.findChildViewById(view, R.id.attachment_divider) ?: return@run
                    missingId = R.id.view_line1
                    val view3218 = ViewFinder.findChildViewById(view, R.id.view_line1) ?: return@run
                    missingId = R.id.view_line2
                    val view3228 = ViewFinder.findChildViewById(view, R.id.view_line2) ?: return@run
                    missingId = R.id.view_line3
                    val view3229 = ViewFinder.findChildViewById(view, R.id.view_line3) ?: return@run
                    missingId = R.id.view_line4
                    val view3230 = ViewFinder.findChildViewById(view, R.id.view_line4) ?: return@run
                    missingId = R.id.view_line5
                    val view3231 = ViewFinder.findChildViewById(view, R.id.view_line5) ?: return@run
                    missingId = R.id.view_line6
                    val view3232 = ViewFinder.findChildViewById(view, R.id.view_line6) ?: return@run
                    missingId = R.id.view_line7
                    // view_line7 is the last required view, so passing this line means every
                    // lookup succeeded.
                    val view3234 = ViewFinder.findChildViewById(view, R.id.view_line7) ?: return@run
                    // rootLayout fills both the first and the nineteenth argument. The order must
                    // match EditTaskBinding's constructor exactly, since many neighbours share a
                    // type and a swap would still compile.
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
                // getResourceName turns the numeric id into package:type/entry form for the
                // message. It throws Resources.NotFoundException for an unknown id.
                val resourceName = view.resources.getResourceName(missingId)
                // Reached only when some lookup returned null.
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
        // The return value is discarded, so through this path only ids 3 to 5 have a lasting
        // effect.
        invoke()
    }
}
