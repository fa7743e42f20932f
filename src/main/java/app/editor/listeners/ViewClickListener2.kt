/*
 * Toggles three collapsible sections of an editor layout, found by the ids etTaskTitle,
 * llDrawingTools and layoutTaskDueDate. caseId picks the section a click toggles: that section
 * flips between visible and gone, and its arrow icon is set to match. The other two sections are
 * collapsed with a down arrow, so at most one section is open after any click. Every click looks
 * the views up by id from rootView, and each lookup must succeed or the non-null assertion throws.
 */
package app.editor.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible

class ViewClickListener2(
    val rootView: View,
    val caseId: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (caseId) {
            // Case 0 toggles the etTaskTitle section; an up arrow marks it open and a down arrow
            // marks it closed.
            0 -> {
                val textInputLayout = rootView.findViewById<ConstraintLayout>(R.id.etTaskTitle)!!
                val fullLayout = rootView.findViewById<ConstraintLayout>(R.id.llDrawingTools)!!
                val layoutTaskDueDate = rootView.findViewById<ConstraintLayout>(R.id.layoutTaskDueDate)!!

                val titleIcon = rootView.findViewById<AppCompatImageView>(R.id.task_title_img)!!
                val fullIcon = rootView.findViewById<AppCompatImageView>(R.id.full_img)!!
                val dueIcon = rootView.findViewById<AppCompatImageView>(R.id.img_due_date)!!
                // Only VISIBLE counts as open, so a section that is INVISIBLE is treated as closed
                // and gets opened.
                if (textInputLayout.visibility == View.VISIBLE) {
                    textInputLayout.makeGone()
                    titleIcon.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    textInputLayout.makeVisible()
                    titleIcon.setImageResource(R.drawable.ic_arrow_up)
                }
                // Manage other layouts and icons
                fullIcon.setImageResource(R.drawable.ic_arrow_down)
                // The other sections are collapsed even when already gone, which keeps each icon
                // in step with its section's visibility.
                fullLayout.makeGone()
                dueIcon.setImageResource(R.drawable.ic_arrow_down)
                layoutTaskDueDate.makeGone()
            }
            // Case 1 toggles the llDrawingTools section and collapses the title and due-date
            // sections.
            1 -> {
                val textInputLayout = rootView.findViewById<ConstraintLayout>(R.id.etTaskTitle)!!
                val fullLayout = rootView.findViewById<ConstraintLayout>(R.id.llDrawingTools)!!
                val layoutTaskDueDate = rootView.findViewById<ConstraintLayout>(R.id.layoutTaskDueDate)!!

                val titleIcon = rootView.findViewById<AppCompatImageView>(R.id.task_title_img)!!
                val fullIcon = rootView.findViewById<AppCompatImageView>(R.id.full_img)!!
                val dueIcon = rootView.findViewById<AppCompatImageView>(R.id.img_due_date)!!
                // As in case 0, only VISIBLE counts as open here.
                if (fullLayout.visibility == View.VISIBLE) {
                    fullLayout.makeGone()
                    fullIcon.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    fullLayout.makeVisible()
                    fullIcon.setImageResource(R.drawable.ic_arrow_up)
                }
                // Manage other layouts and icons
                titleIcon.setImageResource(R.drawable.ic_arrow_down)
                textInputLayout.makeGone()
                dueIcon.setImageResource(R.drawable.ic_arrow_down)
                layoutTaskDueDate.makeGone()
            }
            else -> {
                val textInputLayout = rootView.findViewById<ConstraintLayout>(R.id.etTaskTitle)!!
                val fullLayout = rootView.findViewById<ConstraintLayout>(R.id.llDrawingTools)!!
                val layoutTaskDueDate = rootView.findViewById<ConstraintLayout>(R.id.layoutTaskDueDate)!!

                val titleIcon = rootView.findViewById<AppCompatImageView>(R.id.task_title_img)!!
                val fullIcon = rootView.findViewById<AppCompatImageView>(R.id.full_img)!!
                val dueIcon = rootView.findViewById<AppCompatImageView>(R.id.img_due_date)!!
                // An INVISIBLE due-date section is treated as closed and opened with an up arrow.
                if (layoutTaskDueDate.visibility == View.VISIBLE) {
                    layoutTaskDueDate.makeGone()
                    dueIcon.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    layoutTaskDueDate.makeVisible()
                    dueIcon.setImageResource(R.drawable.ic_arrow_up)
                }
                // Manage other layouts and icons
                titleIcon.setImageResource(R.drawable.ic_arrow_down)
                textInputLayout.makeGone()
                fullIcon.setImageResource(R.drawable.ic_arrow_down)
                fullLayout.makeGone()
            }
        }
    }

}
